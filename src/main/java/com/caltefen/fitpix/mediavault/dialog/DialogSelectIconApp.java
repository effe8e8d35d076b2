/*
 * Dialog that lists Config.lstIconApp in a RecyclerView through ListIconAdapter on a transparent
 * window background. When the adapter reports a picked IconApp, the dialog dismisses itself first
 * and then passes the choice to IconSelectListener if one was given. The adapter is built in
 * onCreate, so the list reflects Config.lstIconApp as it stands when the dialog is first created.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.dialog.adapter.ListIconAdapter;
import com.caltefen.fitpix.mediavault.model.IconApp;
import com.caltefen.fitpix.mediavault.utils.Config;

public class DialogSelectIconApp extends Dialog {
    @BindView(R.id.rcv_icon)
    RecyclerView rcvIcon;

    private ListIconAdapter listIconAdapter;
    private IconSelectListener iconSelectListener;

    public DialogSelectIconApp(Context context, int themeResId, IconSelectListener iconSelectListener) {
        super(context, themeResId);
        this.iconSelectListener = iconSelectListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_icon_app);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        listIconAdapter = new ListIconAdapter(Config.lstIconApp, app -> {
            // Dismiss runs before the callback, so the listener can open another dialog without
            // this one still on screen.
            dismiss();
            if (iconSelectListener != null) iconSelectListener.onIconSelectListener(app);
        });
        rcvIcon.setAdapter(listIconAdapter);
    }

    public interface IconSelectListener {
        void onIconSelectListener(IconApp iconApp);
    }
}
