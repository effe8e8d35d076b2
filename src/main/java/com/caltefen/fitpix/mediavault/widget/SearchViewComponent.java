/*
 * Wraps an inflated search toolbar. ButterKnife binds the text field and the clean icon. A
 * TextWatcher forwards every text change to the SearchViewListener and shows the clean icon only
 * while text is present. Clicks on the clean and back icons report that the search view is
 * closing. The listener is optional and every call to it is null-checked.
 */
package com.caltefen.fitpix.mediavault.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;

public class SearchViewComponent extends LinearLayout {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.im_clean_search)
    ImageView imCleanSearch;

    private SearchViewListener mSearchViewListener;

    public void setmSearchViewListener(SearchViewListener mSearchViewListener) {
        this.mSearchViewListener = mSearchViewListener;
    }

    /**
     * This is the only constructor; binding must run before initControl because the watcher is
     * attached to the bound edtSearch.
     */
    public SearchViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_toolbar_search, this);
        ButterKnife.bind(this, view);
        initControl();
    }

    private void initControl() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imCleanSearch.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (mSearchViewListener != null)
                    mSearchViewListener.onTextChangeListener(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.im_clean_search, R.id.im_back_search})
    void click(View mV) {
        switch (mV.getId()) {
            // onCloseSearchView fires before the text is cleared; setText("") then triggers the
            // watcher, which hides the icon and sends onTextChangeListener("").
            case R.id.im_clean_search:
                if (mSearchViewListener != null)
                    mSearchViewListener.onCloseSearchView();
                edtSearch.setText("");
                break;
            // Only notifies; the typed text is left in the field.
            case R.id.im_back_search:
                if (mSearchViewListener != null)
                    mSearchViewListener.onCloseSearchView();
                break;
        }
    }

    /**
     * Null becomes empty text; the watcher fires as for any edit, so the listener receives the new
     * text.
     */
    public void setEdtSearch(String txt) {
        this.edtSearch.setText(txt != null ? txt : "");
    }

    public interface SearchViewListener {
        void onCloseSearchView();

        void onTextChangeListener(String txt);
    }
}
