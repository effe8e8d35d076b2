/*
 * Holds the title and content of a note being edited and saves them through the note data source
 * as a Completable. setmNote loads an existing note and marks the save as an update, and
 * setDataNote replaces the text. insertNote then either creates a new Note or copies the text into
 * the loaded one, setting dateUpdate only for an update.
 */
package com.caltefen.fitpix.mediavault.ui.note.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.Note;

import io.reactivex.rxjava3.core.Completable;

public class NoteDetailViewModel extends ViewModel {

    private Note mNote;
    private String title = "";
    private String content = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Note getmNote() {
        return mNote;
    }

    public void setmNote(Note mNote) {
        this.mNote = mNote;
        if (mNote != null) {
            isUpdate = true;
            // Empty fields of the loaded note leave the current text in place instead of
            // overwriting it.
            if (!TextUtils.isEmpty(mNote.title)) title = mNote.title;
            if (!TextUtils.isEmpty(mNote.content)) content = mNote.content;
        }
    }

    public void setDataNote(String title, String content) {
        this.title = title;
        this.content = content;
    }

    private boolean isUpdate =false;

    private DataSource mDataSource;

    public NoteDetailViewModel() {
        mDataSource = Injection.providerNoteDataSource();
    }

    public Completable insertNote() {
        if (mNote == null) {
            // If insertNote is called twice on a new note, the second call takes the else branch,
            // but isUpdate is still false, so dateUpdate stays unset.
            mNote = new Note(title, content);
            isUpdate = false;
        } else {
            mNote.title = title;
            mNote.content = content;
            if (isUpdate) mNote.dateUpdate = System.currentTimeMillis();
        }

        return mDataSource.insertNote(mNote);
    }
}
