/*
 * Holds the trash listing for the recycle-bin screen and exposes it, along with a loading flag, as
 * LiveData. getAllFilesTrash chains TrashRepository's folder listing into its mapping step and
 * posts the resulting list. Each call adds a subscription to a CompositeDisposable that is cleared
 * when the view model is cleared.
 */
package com.caltefen.fitpix.mediavault.ui.recycle;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.ui.recycle.repository.TrashRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RecycleViewModel extends AndroidViewModel {

    private MutableLiveData<List<FileVault>> mFilesTrash;
    private MutableLiveData<Boolean> isLoading;
    private TrashRepository trashRepository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public RecycleViewModel(Application application) {
        super(application);
        trashRepository = new TrashRepository(application);
        isLoading = new MutableLiveData<>();
        mFilesTrash = new MutableLiveData<>();
    }

    public LiveData<List<FileVault>> getFilesTrash() {
        return mFilesTrash;
    }

    public LiveData<Boolean> checkLoading() {
        return isLoading;
    }

    /**
     * The loading flag goes true on subscribe and false in doFinally, so it clears on success, on
     * error and on disposal. Errors are only printed, which leaves the last posted list in place.
     * postValue lets both values be set from any thread.
     */
    public void getAllFilesTrash() {
        compositeDisposable.add(trashRepository.getAllFilesInTrash()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .flatMap(files -> trashRepository.mapFiles(files))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(fileVaults -> {
                    mFilesTrash.postValue(fileVaults);
                }, Throwable::printStackTrace));
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
