/*
 * Room builds the queries from these declarations, and the return type sets how each one runs.
 * LiveData lists re-emit the whole table on every change, and Completable and Maybe do nothing
 * until subscribed. getListFolder returns a plain list and runs on the caller's thread.
 */
package com.caltefen.fitpix.mediavault.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;
import com.caltefen.fitpix.mediavault.database.entity.Folder;
import com.caltefen.fitpix.mediavault.database.entity.Note;
import com.caltefen.fitpix.mediavault.database.entity.Question;
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Every table the app reads: notes, browser bookmarks, the calculator PIN, the recovery question
 * and the folders' colours and icons. Inserts replace the row with the same key.
 */
@Dao
public interface DaoInterface {
    @Query("SELECT * FROM Note")
    LiveData<List<Note>> getListNote();

    /**
     * Room binds one parameter per id; ids with no row are skipped, and an empty list deletes
     * nothing.
     */
    @Query("DELETE FROM Note WHERE id IN (:lstId)")
    Completable deleteNote(List<Long> lstId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertNote(Note mNote);

    @Query("SELECT * FROM BrowserModel")
    LiveData<List<BrowserModel>> getListBrowser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertBrowser(List<BrowserModel> lstBrowser);

    @Delete
    Completable deleteBrowser(BrowserModel browserModel);

    /**
     * Completes empty when no bookmark has this baseUrl.
     */
    @Query("SELECT * FROM BrowserModel WHERE baseUrl = :url")
    Maybe<BrowserModel> getBrowserForUrl(String url);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertResultCalculator(ResultCalculator mResultCalculator);

    /**
     * Completes empty when no row has this id.
     */
    @Query("SELECT * FROM ResultCalculator WHERE id = :id")
    Maybe<ResultCalculator> getResultCalculator(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertQuestion(Question mQuestion);

    @Query("SELECT * FROM Question WHERE id = :id")
    Maybe<Question> getQuestion(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFolder(Folder folder);

    /**
     * SQLite table names ignore case, so folder matches the Folder entity's table. Room rejects
     * this call on the main thread unless the database allows it.
     */
    @Query("SELECT * FROM folder")
    List<Folder> getListFolder();
}
