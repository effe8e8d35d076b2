/*
 * Dialog that shows the progress of a file job as a circular indicator, a current/max count and a
 * whole-number percentage, then switches to a finished state. setCurrentValue may be called before
 * or after creation: the values are stored each time, and the views are updated only once
 * ButterKnife has bound them. completed fades out the ring and percentage, fades in a done icon
 * and rewrites the texts. The cancel view tells OnResultListener whether current reached max.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.circularprogressindicator.CircularProgressIndicator;

import java.text.DecimalFormat;

public class DialogProgress extends Dialog {

    @BindView(R.id.im_done)
    ImageView imDone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.progress)
    CircularProgressIndicator mProgressIndicator;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    private int currentValue;
    private int maxValue;
    private OnResultListener mOnResultListener;

    public DialogProgress(Context context, int themeResId, OnResultListener mOnResultListener) {
        super(context, themeResId);

        this.mOnResultListener = mOnResultListener;
    }

    public DialogProgress(Context context, OnResultListener mOnResultListener) {
        super(context);
        this.mOnResultListener = mOnResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        setCancelable(true);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Values set before the first show are kept; otherwise both are still 0 and the ring starts
        // empty until setCurrentValue supplies the real total.
        mProgressIndicator.setMaxProgress(maxValue);
        setCurrentValue(currentValue, maxValue);
    }

    public void setCurrentValue(int currentValue, int maxValue) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        // Current is clamped to max; for example (12, 10) stores and shows 10/10, which lets click
        // report completion.
        if (currentValue > maxValue) this.currentValue = maxValue;
        if (tvProgress != null && tvPercent != null && mProgressIndicator != null) {
            tvProgress.setText(this.currentValue + "/" + maxValue);
            mProgressIndicator.setMaxProgress(maxValue);
            mProgressIndicator.setCurrentProgress(this.currentValue);
            // The percentage is skipped when max is 0; for 3 of 8 the ratio 0.375 becomes 37.5,
            // which the ## pattern prints as 38.
            if (maxValue != 0) {
                float percent = this.currentValue / (float) maxValue;
                DecimalFormat df = new DecimalFormat("##");
                tvPercent.setText(df.format(percent * 100) + getContext().getString(R.string.txt_percent));
            }
        }
    }

    public void completed(String typeString, String total) {
        // Any exception from the animations or view updates is printed and swallowed, so a failure
        // partway keeps the steps already applied and does not reach the caller.
        try {
            YoYo.with(Techniques.FadeOut).duration(500).playOn(tvPercent);
            YoYo.with(Techniques.FadeOut).duration(500).playOn(mProgressIndicator);
            YoYo.with(Techniques.FadeIn).duration(500).playOn(imDone);
            tvCancel.setText(getContext().getString(R.string.ok));
            tvTitle.setText(typeString + ' ' + getContext().getResources().getString(R.string.file_title));
            // The success message uses the stored maxValue as the count and the caller's total
            // string as the second format argument.
            tvContent.setText(getContext().getString(R.string.file_hidden_success, maxValue, total));
            tvProgress.setVisibility(View.GONE);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    @OnClick(R.id.tv_cancel)
    void click() {
        // With no listener the click does nothing, not even dismiss, so the button closes the
        // dialog only when a listener was given.
        if (mOnResultListener != null) {
            // complete is true only when currentValue equals maxValue; clamping makes this
            // reachable from updates that overshoot, and 0/0 also counts as complete.
            mOnResultListener.onDismisListener(currentValue == maxValue);
            dismiss();
        }
    }


    public interface OnResultListener {
        void onDismisListener(boolean complete);
    }
}
