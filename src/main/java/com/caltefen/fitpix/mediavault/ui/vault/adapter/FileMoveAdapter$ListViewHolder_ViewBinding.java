/*
 * Puts the RadioButton of a move-target row into the holder's rd field; the lookup needs the view
 * to exist. unbind nulls the field, and a second unbind throws because target is already cleared.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class FileMoveAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private FileMoveAdapter.ListViewHolder target;

    public FileMoveAdapter$ListViewHolder_ViewBinding(FileMoveAdapter.ListViewHolder target, View source) {
        this.target = target;

        target.rd = Utils.findRequiredViewAsType(source, R.id.rd, "field 'rd'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FileMoveAdapter.ListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rd = null;
    }
}
