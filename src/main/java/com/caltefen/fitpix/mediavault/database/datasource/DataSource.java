/*
 * Declares the storage operations the data layer offers for notes, browser entries, a single
 * ResultCalculator record, a single Question record and folders. Note and browser lists come back
 * as LiveData for callers to observe. Writes return Completable and single lookups return Maybe,
 * so nothing runs until a caller subscribes. Folders come back as a plain List, so that call
 * returns only once the list is ready.
 */
package com.caltefen.fitpix.mediavault.database.datasource;

import androidx.lifecycle.LiveData;

import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;
import com.caltefen.fitpix.mediavault.database.entity.Folder;
import com.caltefen.fitpix.mediavault.database.entity.Note;
import com.caltefen.fitpix.mediavault.database.entity.Question;
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

public interface DataSource {
    LiveData<List<Note>> getListNote();

    Completable deleteNote(List<Long> lstId);

    Completable insertNote(Note mNote);

    LiveData<List<BrowserModel>> getListBrowser();

    Completable insertBrowser(List<BrowserModel> lstBrowser);

    Completable deleteBrowser(BrowserModel browserModel);

    Maybe<BrowserModel> getBrowserForUrl(String url);

    Completable insertResultCalculator(ResultCalculator mResultCalculator);

    Maybe<ResultCalculator> getResultCalculator();

    Completable insertQuestion(Question mQuestion);

    Maybe<Question> getQuestion();

    Completable insertFolder(Folder folder);

    List<Folder> getFolders();
}
