/*
 * Lets the user pick one folder action (rename, delete, unhide, move or set cover) from a radio
 * group, and reports the choice through OnClickDialog when OK is tapped. onCreate binds the views
 * and maps each radio button id to an action code kept in action; onOK then switches on that code.
 * A listener must be registered with setOnClickDialog before either button is tapped. setTitle and
 * isNoEmpty touch bound views, so they only work after onCreate has run.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;

public class EditFolderDialog extends Dialog {

    /**
     * Action codes stored in action; onOK is the only reader.
     */
    private static final int RENAME = 0;
    private static final int DELETE = 1;
    private static final int UNHIDE = 2;
    private static final int MOVE = 3;
    private static final int SETCOVER = 4;
    /**
     * Starts at 0, which is RENAME, so tapping OK before any change of selection still means
     * rename.
     */
    private int action;

    @BindView(R.id.rd_gr)
    RadioGroup rdGR;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rd_unhie)
    RadioButton rdUnhide;
    @BindView(R.id.rd_move)
    RadioButton rdMove;

    /**
     * Stays null until setOnClickDialog is called, and both click handlers dereference it.
     */
    private OnClickDialog onClickDialog;

    public EditFolderDialog(Context context) {
        super(context);
    }

    public EditFolderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Makes the unhide and move options visible; whether they start hidden depends on the layout.
     */
    public void isNoEmpty() {
        rdUnhide.setVisibility(View.VISIBLE);
        rdMove.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        setContentView(R.layout.dialog_edit_folder);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A checked id outside the five cases leaves action unchanged.
        rdGR.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_delete:
                    action = DELETE;
                    break;
                case R.id.rd_move:
                    action = MOVE;
                    break;
                case R.id.rd_unhie:
                    action = UNHIDE;
                    break;
                case R.id.rd_rename:
                    action = RENAME;
                    break;
                case R.id.rd_setcover:
                    action = SETCOVER;
                    break;
            }
        });
        // Preselects rename. If the layout already checked it the listener does not fire, but
        // action already holds RENAME in that case.
        rdGR.check(R.id.rd_rename);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // Neither handler dismisses the dialog, so closing it is left to the listener.
        onClickDialog.onCancel();
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        // Only the actions that the radio group can set are dispatched here. Any other value does
        // nothing.
        switch (action) {
            // Example: choosing the move button sets action to 3, so OK calls onMove.
            case RENAME:
                onClickDialog.onRename();
                break;
            case DELETE:
                onClickDialog.onDelete();
                break;
            case UNHIDE:
                onClickDialog.onUnhide();
                break;
            case MOVE:
                onClickDialog.onMove();
                break;
            case SETCOVER:
                onClickDialog.onSetCover();
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before either button is tapped, because onCancel and onOK call the listener
     * without a null check.
     */
    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter and writes tvTitle directly, and tvTitle
     * stays null until onCreate binds it.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnClickDialog {
        void onRename();
        void onDelete();
        void onSetCover();
        void onUnhide();
        void onMove();
        void onCancel();
    }
}
