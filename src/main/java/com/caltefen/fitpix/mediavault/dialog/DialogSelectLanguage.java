/*
 * Shows a single-choice list of language names and applies the picked one as the app locale. On
 * creation it finds the saved language code's position in Toolbox.lstCodeLanguage and uses it to
 * pre-check the matching row of Toolbox.lstLanguage. Tapping a row stores its position in index.
 * OK passes the code at index to Toolbox.setLocale and then notifies the listener, while Cancel
 * only dismisses. Both Toolbox arrays are read with the same index, so they must keep the same
 * order and length.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.Toolbox;

public class DialogSelectLanguage extends Dialog {
    /**
     * Position shared by both Toolbox language arrays. It starts at 0, so if the saved code
     * matches no entry, the first language is checked and applied on OK.
     */
    private int index;
    private ArrayAdapter mAdapter;
    private TextView tvCancel, tvOK;
    private ListView rcvData;
    private ChangeLanguageListener mChangeLanguageListener;

    public DialogSelectLanguage(Context context, int themeResId, ChangeLanguageListener mChangeLanguageListener) {
        super(context, themeResId);
        this.mChangeLanguageListener = mChangeLanguageListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        // Replaces the theme's dialog window background with a transparent one, so only what the
        // layout itself draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        // Views must be looked up before initData attaches adapters and listeners to them.
        initView();
        initData();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvOK = findViewById(R.id.tv_ok);
        rcvData = findViewById(R.id.rcv_data);
    }

    private void initData() {
        String language = Toolbox.getPreLanguage(getContext());
        // Linear search for the saved code: if it equals the third entry, index becomes 2 and the
        // third row of lstLanguage is checked.
        for (int i = 0; i < Toolbox.lstCodeLanguage.length ; i++) {
            if (language.equals(Toolbox.lstCodeLanguage[i])) {
                index = i;
                break;
            }
        }

        mAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, Toolbox.lstLanguage) {
            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                // The single-choice layout's root is a CheckedTextView, so the cast holds. Text
                // color and check-mark tint are reapplied on every call because rows may be
                // recycled views.
                CheckedTextView checkedTextView = (CheckedTextView) super.getView(position, convertView, parent);
                checkedTextView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                checkedTextView.setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorAccent)));
                return checkedTextView;
            }
        };

        rcvData.setAdapter(mAdapter);
        rcvData.setDividerHeight(0);
        rcvData.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Called after CHOICE_MODE_SINGLE is set, so the list shows the current language as the
        // selected row.
        rcvData.setItemChecked(index, true);
        rcvData.setOnItemClickListener((adapterView, view, i, l) -> {
            index = i;
        });
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        // OK applies the locale but does not dismiss the dialog itself.
        tvOK.setOnClickListener(view -> {
            Toolbox.setLocale(getContext(), Toolbox.lstCodeLanguage[index]);
            if (mChangeLanguageListener != null) {
                mChangeLanguageListener.onChanged();
            }
        });
    }


    public interface ChangeLanguageListener {
        void onChanged();
    }
}
