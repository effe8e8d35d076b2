/*
 * Shows a delete confirmation dialog whose text comes entirely from its layout. A Builder supplies
 * only the OK and cancel listener and builds the dialog with Theme_Dialog_Default. Taps on OK and
 * cancel go to that listener and then dismiss the dialog.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;

public class ConfirmDeleteDialog extends Dialog {

    /**
     * Read on every click, so a listener set on the builder after build() still applies.
     */
    private Builder mBuilder;

    public ConfirmDeleteDialog(@NonNull Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        setContentView(R.layout.dialog_confirm_delete);
        // Binding here only attaches the tv_cancel and tv_ok click handlers, because the class has
        // no bound fields.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        initView();
    }

    private void initView() {
        // Nothing is configured beyond the null check, so the layout's text is shown as it is.
        if (mBuilder == null) return;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // With no builder or listener the tap is ignored and the dialog stays open.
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
        private OnClickDialog mOnClickDialog;

        public Builder() {
        }

        public Builder setOnClickListener(OnClickDialog onClickDialog) {
            this.mOnClickDialog = onClickDialog;
            return this;
        }


        public ConfirmDeleteDialog build(Context context) {
            return new ConfirmDeleteDialog(context, R.style.Theme_Dialog_Default, this);
        }

        public interface OnClickDialog {
            void onOK();
            void onCancel();
        }

    }
}
