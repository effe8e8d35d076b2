/*
 * Shows one note for editing in a title field and a content field, and saves it.
 * NoteDetailViewModel holds the note: initViewModel seeds it from the arguments once, initData
 * fills the fields and the created and updated times from it, and OnClickSave writes the fields
 * back and inserts the note. Text size and line spacing come from preferences at start and from
 * DialogChangeTextNote while the screen is open. A counter tracks the content's length.
 */
package com.caltefen.fitpix.mediavault.ui.note;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.entity.Note;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.note.dialog.DialogChangeTextNote;
import com.caltefen.fitpix.mediavault.ui.note.viewmodel.NoteDetailViewModel;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.Date;

/**
 * Edits one note: the Note passed under NOTE_DATA, or a new one when there is none. Save writes it
 * through NoteDetailViewModel and goes back to the list.
 */
public class NoteDetailFragment extends BaseFragment {
    public static final String NOTE_DATA = "note data";

    /**
     * Bound by view id through ButterKnife, which needs these fields to be non-private so its
     * binder can set them.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time_update)
    TextView tvTimeUpdate;
    @BindView(R.id.tv_time_create)
    TextView tvTimeCreate;
    @BindView(R.id.edt_title)
    MaterialEditText edtTitle;
    @BindView(R.id.edt_content)
    MaterialEditText edtContent;

    private NoteDetailViewModel mNoteDetailViewModel;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_note_detail;
    }

    @Override
    public void initViewModel() {
        mNoteDetailViewModel = new ViewModelProvider(this).get(NoteDetailViewModel.class);
        // The argument seeds the view model only while it has no note, so a rebuilt view keeps the
        // note already held. With no argument the note stays null, and initData then treats it as
        // new.
        if (mNoteDetailViewModel.getmNote() == null && getArguments() != null) {
            mNoteDetailViewModel.setmNote((Note) getArguments().getSerializable(NOTE_DATA));
        }
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        // Saved text size and line spacing, or the Config defaults when none is stored.
        applyTextSize(PreferencesHelper.getInt("note text size", Config.TEXT_SIZE_DEFAULT));
        applyLineSpacing(PreferencesHelper.getInt("note text line space", Config.TEXT_LINE_SPACE_DEFAULT));
    }

    @Override
    public void initData() {
        Note note = mNoteDetailViewModel.getmNote();
        edtTitle.setText(mNoteDetailViewModel.getTitle());
        edtContent.setText(mNoteDetailViewModel.getContent());
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        tvTimeCreate.setText(getString(R.string.note_time_create,
                format.format(new Date(note != null ? note.id : System.currentTimeMillis()))));
        // The update line is hidden for a new note or one whose dateUpdate is 0.
        if (note != null && note.dateUpdate != 0) {
            tvTimeUpdate.setText(getString(R.string.note_time_update, format.format(new Date(note.dateUpdate))));
            tvTimeUpdate.setVisibility(View.VISIBLE);
        } else {
            tvTimeUpdate.setVisibility(View.GONE);
        }
        showCount();
    }

    @Override
    protected void initControl() {
        super.initControl();
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts after every change to the content.
                showCount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showCount() {
        // Counts the content's characters, e.g. 'hello world' gives 11.
        tvCount.setText(getString(R.string.note_count, edtContent.length()));
    }

    private void applyTextSize(int textSize) {
        // The size is in scaled pixels, so it follows the user's font scale.
        edtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void applyLineSpacing(int lineSpacing) {
        // The value is extra spacing added to each line; the multiplier of 1 keeps the normal line
        // height.
        edtContent.setLineSpacing(lineSpacing, 1f);
    }

    void OnClickSave() {
        mNoteDetailViewModel.setDataNote(String.valueOf(edtTitle.getText()), String.valueOf(edtContent.getText()));
        // Saving runs on the io scheduler. Once it completes, a toast is shown and the screen
        // closes, unless the view is already gone.
        compositeDisposable.add(mNoteDetailViewModel.insertNote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    toast(getString(R.string.note_save_success));
                    if (getView() != null) Navigation.findNavController(getView()).popBackStack();
                }));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_note_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The dialog's choices apply to this editor at once; returning true marks the item
        // handled.
        if (item.getItemId() == R.id.action_text_note) {
            DialogChangeTextNote.getInstance(getActivity(), new DialogChangeTextNote.ChangeTextListener() {
                @Override
                public void onChangeTextSize(int textSize) {
                    applyTextSize(textSize);
                }

                @Override
                public void onChangeLineSpacing(int lineSpacing) {
                    applyLineSpacing(lineSpacing);
                }
            }).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
