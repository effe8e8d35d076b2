/*
 * The two-argument constructor looks up the views under source, stores them in the target's fields
 * and routes their clicks; unbind undoes that once. Both click handlers go to the same
 * target.click, which tells the two buttons apart by the view passed. The stored view references
 * exist only so that unbind can detach their listeners.
 */
package com.caltefen.fitpix.mediavault.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

/**
 * Binds SearchViewComponent's views from layout_toolbar_search and sends the clean and back clicks
 * to its click(View) method.
 */
public class SearchViewComponent_ViewBinding implements Unbinder {
    private SearchViewComponent target;

    private View viewCleanSearch;
    private View viewBackSearch;

    public SearchViewComponent_ViewBinding(SearchViewComponent target) {
        // The target's own view tree is searched.
        this(target, target);
    }

    public SearchViewComponent_ViewBinding(final SearchViewComponent target, View source) {
        this.target = target;

        View view;
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.im_clean_search, "field 'imCleanSearch' and method 'click'");
        target.imCleanSearch = Utils.castView(view, R.id.im_clean_search, "field 'imCleanSearch'", ImageView.class);
        viewCleanSearch = view;
        // The debouncing listener drops a second click that arrives before its re-enable post has
        // run, so a double tap clears or goes back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_back_search, "method 'click'");
        viewBackSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchViewComponent target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.imCleanSearch = null;

        viewCleanSearch.setOnClickListener(null);
        viewCleanSearch = null;
        viewBackSearch.setOnClickListener(null);
        viewBackSearch = null;
    }
}
