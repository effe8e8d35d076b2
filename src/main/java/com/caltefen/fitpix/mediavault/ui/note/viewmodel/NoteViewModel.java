/*
 * Exposes the note list as LiveData and deletes notes by id through the data source. It also keeps
 * a sort flag that other code sets and reads; the flag is not applied to the list here.
 */
package com.caltefen.fitpix.mediavault.ui.note.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.Note;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public class NoteViewModel extends ViewModel {

    /**
     * Kept in the ViewModel so the choice survives configuration changes; it starts as false.
     */
    private boolean isSortTimeCreate;

    public boolean isSortTimeCreate() {
        return isSortTimeCreate;
    }

    public void setSortTimeCreate(boolean sortTimeCreate) {
        isSortTimeCreate = sortTimeCreate;
    }

    private DataSource mDataSource;

    public NoteViewModel() {
        mDataSource = Injection.providerNoteDataSource();
    }

    public LiveData<List<Note>> getListNote() {
        return mDataSource.getListNote();
    }

    /**
     * The id list is passed straight through to the data source.
     */
    public Completable deleteNote(List<Long> lstIds) {
        return mDataSource.deleteNote(lstIds);
    }
}
