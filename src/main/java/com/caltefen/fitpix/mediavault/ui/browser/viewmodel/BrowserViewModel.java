/*
 * A thin layer over the DataSource from Injection: it exposes the bookmark list as LiveData and
 * returns insert and delete as Completables, which do nothing until subscribed.
 */
package com.caltefen.fitpix.mediavault.ui.browser.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

public class BrowserViewModel extends ViewModel {
    private DataSource mDataSource;

    /**
     * In-memory list kept for the ViewModel's lifetime and handed to BrowserAdapter; nothing here
     * fills it.
     */
    private List<BrowserModel> lstData = new ArrayList<>();

    public BrowserViewModel() {
        mDataSource = Injection.providerNoteDataSource();
    }

    public List<BrowserModel> getLstData() {
        return lstData;
    }

    public LiveData<List<BrowserModel>> getListBrowser() {
        return mDataSource.getListBrowser();
    }

    public Completable insertBrowser(List<BrowserModel> lstBrowser) {
        return mDataSource.insertBrowser(lstBrowser);
    }

    public Completable deleteBookmark(BrowserModel browserModel) {
        return mDataSource.deleteBrowser(browserModel);
    }
}
