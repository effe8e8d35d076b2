/*
 * Wires the views of a note fragment's layout into fields of NoteFragment and sends clicks on five
 * of them to its single click(View) method. The constructor finds each view by id in the given
 * root, casts it to the expected type and stores it on the target. Each clickable view is also
 * kept in a private field so that unbind() can detach its listener later. unbind() may run once:
 * it nulls the target's fields, removes the listeners, and throws if called again.
 */
package com.caltefen.fitpix.mediavault.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.SearchViewComponent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NoteFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind is detected.
     */
    private NoteFragment target;

    /**
     * Clickable views are held here only so unbind() can remove their listeners.
     */
    private View viewFabConfirmDelete;
    private View viewFabCreatNote;
    private View viewImvList;
    private View viewImvGrid;
    private View viewImBackSearch;

    /**
     * source is the inflated root; every lookup is required, so a missing id or a view of the
     * wrong type fails here instead of leaving a field null.
     */
    public NoteFragment_ViewBinding(final NoteFragment target, View source) {
        this.target = target;

        View view;
        target.rcvNote = Utils.findRequiredViewAsType(source, R.id.rcv_note, "field 'rcvNote'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvNoNote = Utils.findRequiredViewAsType(source, R.id.tv_no_note, "field 'tvNoNote'", TextView.class);
        // The description string names the field and method it serves and is used in the error
        // message if the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.fab_creat_note, "field 'mFloatButton' and method 'click'");
        target.mFloatButton = Utils.castView(view, R.id.fab_creat_note, "field 'mFloatButton'", FloatingActionButton.class);
        viewFabCreatNote = view;
        // The debouncing listener ignores a click that comes right after another one, so a quick
        // double tap on create does not call click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same click(View), so the fragment must tell the
                // views apart from the argument it receives.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_confirm_delete, "field 'mFloatButtonDelete' and method 'click'");
        target.mFloatButtonDelete = Utils.castView(view, R.id.fab_confirm_delete, "field 'mFloatButtonDelete'", FloatingActionButton.class);
        viewFabConfirmDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mSearchViewComponent = Utils.findRequiredViewAsType(source, R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
        view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'click'");
        target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
        viewImvList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'click'");
        target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
        viewImvGrid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Only a listener is attached here; the back-search view goes into no fragment field, so
        // viewImBackSearch is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.im_back_search, "method 'click'");
        viewImBackSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoteFragment target = this.target;
        // A null target means unbind already ran; a second call throws instead of failing on the
        // already cleared listener fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvNote = null;
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.tvNoNote = null;
        target.mFloatButton = null;
        target.mFloatButtonDelete = null;
        target.mSearchViewComponent = null;
        target.imvList = null;
        target.imvGrid = null;

        // Each anonymous listener holds the fragment through the captured target, so removing the
        // listeners stops the views from keeping the fragment reachable.
        viewFabCreatNote.setOnClickListener(null);
        viewFabCreatNote = null;
        viewFabConfirmDelete.setOnClickListener(null);
        viewFabConfirmDelete = null;
        viewImvList.setOnClickListener(null);
        viewImvList = null;
        viewImvGrid.setOnClickListener(null);
        viewImvGrid = null;
        viewImBackSearch.setOnClickListener(null);
        viewImBackSearch = null;
    }
}
