/*
 * Shows a dialog with two seek bars that adjust a note's text size and line spacing. Every change
 * is forwarded to a ChangeTextListener as it happens, and the value is saved in preferences when
 * the drag ends. getInstance builds the dialog with the dialog theme and attaches the listener.
 * onCreate then inflates the layout, binds the four views, loads the stored values into the bars
 * and labels, and installs the seek bar listeners.
 */
package com.caltefen.fitpix.mediavault.ui.note.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

public class DialogChangeTextNote extends Dialog {

    /**
     * A null listener is allowed, because every call to it is checked for null first.
     */
    public static DialogChangeTextNote getInstance(Context mContext, ChangeTextListener mChangeTextListener) {
        DialogChangeTextNote dialogChangeTextNote = new DialogChangeTextNote(mContext, R.style.Theme_Dialog);
        dialogChangeTextNote.mChangeTextListener = mChangeTextListener;
        return dialogChangeTextNote;
    }

    private ChangeTextListener mChangeTextListener;

    /**
     * Creating the dialog through this constructor leaves the listener null, so changes are shown
     * and saved but not reported.
     */
    public DialogChangeTextNote(Context context, int themeResId) {
        super(context, themeResId);

    }

    @BindView(R.id.sb_text_size)
    SeekBar sbTextSize;

    @BindView(R.id.sb_line_spacing)
    SeekBar sbLineSpacing;

    @BindView(R.id.tv_line_spacing)
    TextView tvLineSpacing;

    @BindView(R.id.tv_text_size)
    TextView tvTextSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_change_note);
        // Binding must come after setContentView, because the views are looked up in the dialog
        // window's content.
        ButterKnife.bind(this);

        // initData runs before initControl, so setting the stored progress does not trigger the
        // listeners or report unchanged values back.
        initData();
        initControl();
    }

    private void initData() {
        // These keys must match the ones written in onStopTrackingTouch below; when nothing is
        // stored, the Config defaults are used.
        int textSizeCache = PreferencesHelper.getInt("note text size", Config.TEXT_SIZE_DEFAULT);
        sbTextSize.setProgress(textSizeCache);
        tvTextSize.setText(String.valueOf(textSizeCache));
        int lineSpacingCache = PreferencesHelper.getInt("note text line space", Config.TEXT_LINE_SPACE_DEFAULT);
        sbLineSpacing.setProgress(lineSpacingCache);
        tvLineSpacing.setText(String.valueOf(lineSpacingCache));
    }

    private void initControl() {
        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // keep the text size at 8 or above
                if (progress < 8) {
                    // Example: dragging to 5 snaps the bar back to 8, and the label and listener
                    // get 8. The nested callback from setProgress also reports 8, so the listener
                    // may receive the same value twice.
                    seekBar.setProgress(8);
                    progress = 8;
                }
                tvTextSize.setText(String.valueOf(progress));
                if (mChangeTextListener != null) mChangeTextListener.onChangeTextSize(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved only when the drag ends, so intermediate values are never
                // written; initData reads this value the next time.
                PreferencesHelper.putInt("note text size", seekBar.getProgress());
            }
        });
        sbLineSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Line spacing has no lower clamp: any progress the bar allows, including 0, is
                // shown and passed on.
                tvLineSpacing.setText(String.valueOf(progress));
                if (mChangeTextListener != null) mChangeTextListener.onChangeLineSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PreferencesHelper.putInt("note text line space", seekBar.getProgress());
            }
        });
    }

    /**
     * Each method receives the raw seek bar progress, unscaled, while the user drags.
     */
    public interface ChangeTextListener {
        void onChangeTextSize(int textSize);

        void onChangeLineSpacing(int lineSpacing);
    }
}
