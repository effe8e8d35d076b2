/*
 * Full-screen, non-cancelable dialog that lists SelectModel titles as single-choice rows and
 * pre-checks the row whose id matches a default. It is configured through the nested Builder,
 * whose values are read in onCreate, so they must be set before the dialog is first shown. Tapping
 * a row passes the matching SelectModel to the builder's listener without closing the dialog, and
 * only the back button dismisses it, since back-key cancel is turned off.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.model.SelectModel;

public class DialogSelectItem extends Dialog {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_data)
    ListView rcvData;
    private int indexSelected = -1;
    private ArrayAdapter mAdapter;
    private Builder mBuilder;

    public DialogSelectItem(Context context, int themeResId, Builder mBuilder) {
        super(context, themeResId);
        this.mBuilder = mBuilder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_item);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(mBuilder.title)) tvTitle.setText(mBuilder.title);
        // With no list the title is still applied, but the ListView gets no adapter and shows
        // nothing.
        if (mBuilder.lstData == null) return;
        String[] titles = new String[mBuilder.lstData.length];
        for (int i = 0; i < mBuilder.lstData.length; i++) {
            titles[i] = mBuilder.lstData[i].getTitle();
            // If several items share the default id, the last one is chosen; if none match,
            // indexSelected stays -1 and nothing is checked. idDefault is 0 when never set, so an
            // item with id 0 is then pre-checked.
            if (mBuilder.idDefault == mBuilder.lstData[i].getId()) indexSelected = i;
        }

        // Rows use the platform single-choice layout, restyled in each getView call because rows
        // are recycled: dark text, at most two lines ending in an ellipsis, and an accent-tinted
        // check mark.
        mAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                textView.setMaxLines(2);
                textView.setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorAccent)));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        };
        rcvData.setAdapter(mAdapter);
        rcvData.setDividerHeight(0);
        // Single-choice mode has to be set before setItemChecked, because ListView ignores checked
        // state in its default no-choice mode.
        rcvData.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (indexSelected != -1) {
            rcvData.setItemChecked(indexSelected, true);
        }
        // position indexes lstData directly because titles was built in the same order.
        rcvData.setOnItemClickListener((parent, view, position, id) -> {
            if (mBuilder.mClickInDialogListener != null)
                mBuilder.mClickInDialogListener.onClickOk(mBuilder.lstData[position]);
        });

    }

    @OnClick(R.id.back)
    void click() {
        dismiss();
    }


    /**
     * Collects the dialog's options through chained setters; build always applies
     * R.style.Theme_Dialog. The dialog keeps this builder rather than copying its values, so
     * changes made after build but before first show still take effect.
     */
    public static class Builder {
        private int idDefault;
        private String title;
        private SelectModel[] lstData;
        private ClickInDialogListener mClickInDialogListener;

        public Builder setTitel(String title) {
            this.title = title;
            return this;
        }

        public Builder setItemSelectDefault(int id) {
            this.idDefault = id;
            return this;
        }

        public Builder setListSelect(SelectModel[] lstData) {
            this.lstData = lstData;
            return this;
        }

        public Builder setDialogClickListener(ClickInDialogListener mClickInDialogListener) {
            this.mClickInDialogListener = mClickInDialogListener;
            return this;
        }

        public DialogSelectItem build(Context mContext) {
            return new DialogSelectItem(mContext, R.style.Theme_Dialog, this);
        }

        public interface ClickInDialogListener {
            void onClickOk(SelectModel selectModels);
        }
    }
}
