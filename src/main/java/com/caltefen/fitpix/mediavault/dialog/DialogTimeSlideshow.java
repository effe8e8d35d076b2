/*
 * Lets the user pick a slideshow interval on a SeekBar, stores it in preferences and reports it
 * back. ButterKnife binds the bar, the total label and both buttons once the content view is set.
 * initData attaches the change listener before loading the saved value, so the label update and
 * the minimum clamp also apply to the initial value. The value is written to
 * PreferencesHelper.SLIDESHOW_TIME when a drag ends, and OK hands the current progress to the
 * listener after dismissing.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

public class DialogTimeSlideshow extends Dialog {
    private SeekbarDialogListener mSeekbarDialogListener;

    public DialogTimeSlideshow(Context context, int themeResId, SeekbarDialogListener mSeekbarDialogListener) {
        super(context, themeResId);
        this.mSeekbarDialogListener = mSeekbarDialogListener;
    }

    @BindView(R.id.sb_time)
    SeekBar sbTime;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_slideshow);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        // Has to follow setContentView, because ButterKnife looks the views up in the window's
        // decor view through DialogTimeSlideshow_ViewBinding.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress below 1 is pushed back to 1, which re-enters this callback with 1.
                // Dragging to 0 therefore shows and stores 1, so the interval is at least 1.
                if (i < 1) {
                    seekBar.setProgress(1);
                    i = 1;
                }
                tvTimeTotal.setText(getContext().getResources().getString(R.string.time_slideshow_total, i + ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving happens on release, so a value dragged and then cancelled stays stored
                // even though the listener is not called.
                PreferencesHelper.putInt(PreferencesHelper.SLIDESHOW_TIME, seekBar.getProgress());
            }
        });
        // Setting progress after the listener is attached fires onProgressChanged for the saved
        // value. The next line sets the same text directly, which covers a saved value equal to
        // the current progress, where no change event fires.
        sbTime.setProgress(PreferencesHelper.getInt(PreferencesHelper.SLIDESHOW_TIME, Config.TIME_SLIDESHOW_DEFAULT));
        tvTimeTotal.setText(getContext().getResources().getString(R.string.time_slideshow_total, PreferencesHelper.getInt(PreferencesHelper.SLIDESHOW_TIME, Config.TIME_SLIDESHOW_DEFAULT) + ""));
    }

    @OnClick(R.id.tv_cancel)
    void click() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    void clickOK() {
        dismiss();
        // The listener is dereferenced without a check, so it must be non-null when OK is clicked.
        mSeekbarDialogListener.onSeekbarLisnter(sbTime.getProgress());

    }

    public  interface SeekbarDialogListener{
        void onSeekbarLisnter(int timeSlideshow);
    }
}
