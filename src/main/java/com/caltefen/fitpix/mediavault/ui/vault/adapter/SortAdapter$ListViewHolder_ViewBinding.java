/*
 * Puts the RadioButton of a sort row into the holder's rd field; the lookup needs the view to
 * exist. unbind nulls the field, and a second unbind throws because target is already cleared.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class SortAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private SortAdapter.ListViewHolder target;

    public SortAdapter$ListViewHolder_ViewBinding(SortAdapter.ListViewHolder target, View source) {
        this.target = target;

        target.rd = Utils.findRequiredViewAsType(source, R.id.rd, "field 'rd'", RadioButton.class);
    }

    @Override
    public void unbind() {
        SortAdapter.ListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rd = null;
    }
}
