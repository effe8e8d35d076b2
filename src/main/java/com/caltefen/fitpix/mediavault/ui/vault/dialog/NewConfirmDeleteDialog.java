/*
 * Shows a delete confirmation whose message can be replaced through a Builder. The caller sets
 * content and an OnClickDialog on the Builder, builds the dialog with Theme_Dialog_Default, and
 * shows it. onCreate inflates the layout, binds tvContent, and writes the content there when it is
 * non-empty. Taps on OK and cancel go to the listener and then dismiss the dialog.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;

public class NewConfirmDeleteDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Read in onCreate and on each click, so builder changes made before show() still count.
     */
    private Builder mBuilder;

    public NewConfirmDeleteDialog(@NonNull Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android disallows window features once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        setContentView(R.layout.dialog_confirm_delete_new);
        ButterKnife.bind(this);
        // The transparent window background leaves only the inflated layout visible as the dialog
        // body.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initView();
    }


    private void initView() {
        if (mBuilder == null) return;

        // Null or empty content keeps the layout's default message.
        if (!TextUtils.isEmpty(mBuilder.content)) {
            tvContent.setText(mBuilder.content);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // If no listener was set, the tap does nothing and the dialog stays open.
        if (mBuilder != null && mBuilder.mOnClickDialog != null) {
            mBuilder.mOnClickDialog.onCancel();
            this.dismiss();
        }
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        if (mBuilder != null && mBuilder.mOnClickDialog != null) {
            mBuilder.mOnClickDialog.onOK();
            this.dismiss();
        }
    }

    public static class Builder {
        /**
         * Public, so callers may also set it directly; only initView reads it.
         */
        public String content;
        private OnClickDialog mOnClickDialog;

        public Builder() {
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOnClickListener(OnClickDialog onClickDialog) {
            this.mOnClickDialog = onClickDialog;
            return this;
        }

        public NewConfirmDeleteDialog build(Context context) {
            // Uses Theme_Dialog_Default, the same style as ConfirmDeleteDialog.
            return new NewConfirmDeleteDialog(context, R.style.Theme_Dialog_Default, this);
        }

        public interface OnClickDialog {
            void onOK();
            void onCancel();
        }

    }
}
