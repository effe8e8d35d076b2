/*
 * A cancelable dialog with no window title, built on the dialog_move_file layout, that fills its
 * RecyclerView from a list of sort labels and passes OK and Cancel taps to a listener. Its views
 * are bound only in onCreate, so the dialog has to be shown before setUpdatas or setTitle is
 * called. A listener must be set before either button can be tapped.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.vault.adapter.SortAdapter;

import java.util.List;

/**
 * Shows listSort in a list through SortAdapter, with a title and OK/Cancel buttons that are
 * forwarded to OnClickDialog. The row the user picked is read back with getPos().
 */
public class SortDialog extends Dialog {
    @BindView(R.id.rcv_move_file)
    RecyclerView rcv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * onCancel and onOK call this listener directly, so it has to be set before the dialog is
     * shown.
     */
    private OnClickDialog onClickDialog;

    /**
     * Only setUpdatas creates this adapter, so getPos works only after setUpdatas has run.
     */
    private SortAdapter sortAdapter;

    public SortDialog(@NonNull Context context) {
        super(context);
    }

    public SortDialog(@NonNull Context context, int themeResId) {
        super(context , themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // has to stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        setContentView(R.layout.dialog_move_file);
        // Binding has to come after setContentView, because the views it looks up must already
        // exist.
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the adapter. currentSort goes to SortAdapter along with the labels.
     */
    public void setUpdatas(List<String> listSort, String currentSort){
        sortAdapter = new SortAdapter(getContext(), listSort, currentSort);
        rcv.setAdapter(sortAdapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(){
        onClickDialog.onCancel();
    }

    @OnClick(R.id.tv_ok)
    public void onOK(){
        onClickDialog.onOK();
    }

    public int getPos(){
        return sortAdapter.getPos();
    }

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;
    }

    /**
     * For String arguments this overload is chosen over Dialog.setTitle(CharSequence). It writes
     * to the layout's own title view, because the window title is turned off.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public interface OnClickDialog{
       void onCancel();
       void onOK();
    }
}
