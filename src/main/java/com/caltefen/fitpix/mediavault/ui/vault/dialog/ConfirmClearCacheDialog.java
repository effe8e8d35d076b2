/*
 * Shows a confirmation dialog with an optional custom title and OK and cancel actions, configured
 * through a Builder. Callers set the title and listener on the Builder, call build(context) to get
 * a dialog styled with Theme_Dialog, and then show it. onCreate inflates the layout, binds the
 * views and applies the title. Taps on OK and cancel go to the builder's OnClickDialog and then
 * dismiss the dialog.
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

public class ConfirmClearCacheDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Shared with the Builder: the title is read in onCreate and the listener on each click, so
     * Builder changes made before show() still take effect.
     */
    private Builder mBuilder;

    public ConfirmClearCacheDialog(@NonNull Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        setContentView(R.layout.dialog_confirm_clear_cache);
        ButterKnife.bind(this);
        // A transparent window background leaves only the inflated layout visible as the dialog
        // body.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        initView();
    }

    private void initView() {
        if (mBuilder == null) return;

        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(mBuilder.title)) {
            tvTitle.setText(mBuilder.title);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // Without a builder or listener the tap does nothing and the dialog stays open; because of
        // setCancelable(true), the back key can still close it.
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
        private String title;

        private OnClickDialog mOnClickDialog;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnClickListener(OnClickDialog onClickDialog) {
            this.mOnClickDialog = onClickDialog;
            return this;
        }

        public ConfirmClearCacheDialog build(Context context) {
            // Uses the Theme_Dialog style, unlike the delete dialogs, which use
            // Theme_Dialog_Default.
            return new ConfirmClearCacheDialog(context, R.style.Theme_Dialog, this);
        }

        public interface OnClickDialog {
            void onOK();
            void onCancel();
        }

    }
}
