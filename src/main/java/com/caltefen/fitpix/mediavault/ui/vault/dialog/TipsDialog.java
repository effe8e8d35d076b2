/*
 * A cancelable confirmation dialog with no window title, built on the dialog_tips layout. It has a
 * settable title and passes OK and Cancel taps to an OnClickDialog listener. Show it before
 * setTitle, because tvTitle is bound only in onCreate, and set the listener before a button can be
 * tapped.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;

public class TipsDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OnClickDialog onClickDialog;

    public TipsDialog(@NonNull Context context) {
        super(context);
    }

    public TipsDialog(@NonNull Context context, int themeResId) {
        super(context , themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        setContentView(R.layout.dialog_tips);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(){
        onClickDialog.onCancel();
    }

    @OnClick(R.id.tv_ok)
    public void onOK(){
        onClickDialog.onOK();
    }

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;
    }

    /**
     * For String arguments this overload is picked over Dialog.setTitle. It fills tvTitle, because
     * the window's title bar is removed.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public interface OnClickDialog{
        void onCancel();
        void onOK();
    }
}
