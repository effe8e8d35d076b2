/*
 * Holds screen state for the calculator flow: LiveData flags and events for the hosting UI, the
 * onboarding variant strings and a share Uri. It also caches a single ResultCalculator record read
 * through the DataSource from Injection. Reads go through getResultCalculator as a Maybe, writes
 * through insertResultCalculator as a Completable, and the cache is filled only when the
 * asynchronous load calls setmResultCalculator.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caltefen.fitpix.mediavault.database.Injection
import com.caltefen.fitpix.mediavault.database.datasource.DataSource
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class CalculatorViewModel(
) : ViewModel() {

    /**
     * Stays null until the asynchronous load in getmResultCalculator delivers a value or a caller
     * sets it.
     */
    private var mResultCalculator: ResultCalculator? = null
    private val mDataSource: DataSource
    val nextFragment = MutableLiveData<Boolean>()
    val sendEvent = MutableLiveData<String>()
    var shareFileUri : Uri? = null
    var onboardVariant = "B"
    var obFlow = "B"
    val remoteConfigSuccess = MutableLiveData<Boolean>()

    init {
        mDataSource = Injection.providerNoteDataSource()
    }

    fun isOnboardingB() : Boolean{
        // Both onboardVariant and obFlow start as "B", so this is true until onboardVariant is
        // reassigned.
        return onboardVariant.equals("B")
    }

    // Returns the cached result; on the first call it starts loading it asynchronously.
    fun getmResultCalculator(): ResultCalculator? {
        // Every call made while the cache is null starts another load, and the value arrives later
        // on the main thread, so the call that starts the load returns null.
        if (mResultCalculator == null) {
            getResultCalculator()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> setmResultCalculator(result) }
        }
        return mResultCalculator
    }

    fun setmResultCalculator(mResultCalculator: ResultCalculator?) {
        this.mResultCalculator = mResultCalculator
    }

    fun insertResultCalculator(result: String?): Completable {
        // The returned Completable does nothing until the caller subscribes to it.
        return mDataSource.insertResultCalculator(ResultCalculator(result))
    }

    fun getResultCalculator(): Maybe<ResultCalculator> {
        // A Maybe can complete without a value, and in that case nothing is cached.
        return mDataSource.resultCalculator
    }
}
