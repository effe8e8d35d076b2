/*
 * Holds the bookmark shown in the web view twice: as a plain field and as LiveData.
 * setBrowserModel posts the LiveData value, so observers receive it later on the main thread.
 * getBrowserByUrl looks a bookmark up by address, and insertBookmark saves the current one.
 */
package com.caltefen.fitpix.mediavault.ui.browser.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.List;

public class BrowserWebviewViewModel extends ViewModel {
    private DataSource mDataSource;

    private BrowserModel browserModel;

    private MutableLiveData<BrowserModel> browserModelCurrent = new MutableLiveData<>();

    public BrowserWebviewViewModel() {
        mDataSource = Injection.providerNoteDataSource();
    }

    public BrowserModel getBrowserModel() {
        return browserModel;
    }

    public void setBrowserModel(BrowserModel browserModel) {
        this.browserModel = browserModel;
        browserModelCurrent.postValue(this.browserModel);
    }

    public MutableLiveData<BrowserModel> getBrowserModelCurrent() {
        return browserModelCurrent;
    }

    public Maybe<BrowserModel> getBrowserByUrl(String url) {
        return mDataSource.getBrowserForUrl(url);
    }

    /**
     * Reads the LiveData value rather than the field, so it only sees a model set by
     * setBrowserModel once the posted value has been delivered; before any set, it wraps null.
     */
    public Completable insertBookmark(){
        List<BrowserModel> lstBrowser = new ArrayList<>();
        lstBrowser.add(browserModelCurrent.getValue());
        return mDataSource.insertBrowser(lstBrowser);
    }

}
