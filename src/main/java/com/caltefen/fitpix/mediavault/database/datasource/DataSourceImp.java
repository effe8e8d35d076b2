/*
 * Implements DataSource by passing each call and its arguments straight to the DaoInterface given
 * to the constructor, which is the only state the class holds. The reactive objects the DAO
 * returns are handed back as they are, so any work happens only when a caller subscribes or
 * observes. The two single-record lookups are the only methods that add anything: they supply the
 * fixed ID_FINAL key, so callers never pass an id.
 */
package com.caltefen.fitpix.mediavault.database.datasource;

import androidx.lifecycle.LiveData;

import com.caltefen.fitpix.mediavault.database.dao.DaoInterface;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;
import com.caltefen.fitpix.mediavault.database.entity.Folder;
import com.caltefen.fitpix.mediavault.database.entity.Note;
import com.caltefen.fitpix.mediavault.database.entity.Question;
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

public class DataSourceImp implements DataSource {

    /**
     * Set once in the constructor; every method dereferences it, so a null DAO fails on the first
     * call rather than at construction.
     */
    private DaoInterface mDaoInterface;

    public DataSourceImp(DaoInterface mDaoInterface) {
        this.mDaoInterface = mDaoInterface;
    }

    @Override
    public LiveData<List<Note>> getListNote() {
        return mDaoInterface.getListNote();
    }

    @Override
    public Completable deleteNote(List<Long> lstId) {
        return mDaoInterface.deleteNote(lstId);
    }

    @Override
    public Completable insertNote(Note mNote) {
        return mDaoInterface.insertNote(mNote);
    }

    @Override
    public LiveData<List<BrowserModel>> getListBrowser() {
        return mDaoInterface.getListBrowser();
    }

    @Override
    public Completable insertBrowser(List<BrowserModel> lstBrowser) {
        return mDaoInterface.insertBrowser(lstBrowser);
    }

    @Override
    public Completable deleteBrowser(BrowserModel browserModel) {
        return mDaoInterface.deleteBrowser(browserModel);
    }

    @Override
    public Maybe<BrowserModel> getBrowserForUrl(String url) {
        return mDaoInterface.getBrowserForUrl(url);
    }

    @Override
    public Completable insertResultCalculator(ResultCalculator mResultCalculator) {
        return mDaoInterface.insertResultCalculator(mResultCalculator);
    }

    @Override
    public Maybe<ResultCalculator> getResultCalculator() {
        // A ResultCalculator row carries id ID_FINAL unless changed after construction, so this
        // fetches the one saved row; the Maybe completes empty when no row has been inserted.
        return mDaoInterface.getResultCalculator(ResultCalculator.ID_FINAL);
    }

    @Override
    public Completable insertQuestion(Question mQuestion) {
        return mDaoInterface.insertQuestion(mQuestion);
    }

    @Override
    public Maybe<Question> getQuestion() {
        // Same pattern as getResultCalculator: Question rows default to ID_FINAL, so this reads
        // back the single stored question.
        return mDaoInterface.getQuestion(Question.ID_FINAL);
    }

    @Override
    public Completable insertFolder(Folder folder) {
        return mDaoInterface.insertFolder(folder);
    }

    @Override
    public List<Folder> getFolders() {
        // Unlike the other methods this returns a plain List, so the DAO query runs on the calling
        // thread and blocks it until done.
        return mDaoInterface.getListFolder();
    }
}
