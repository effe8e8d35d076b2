/*
 * Puts the views of one file item into the holder's fields, then clears them again. The
 * constructor looks up each view by id in the item layout. Required lookups fail if the view is
 * missing, while optional lookups leave the field null. That is why FileAdapter checks tvDuration,
 * tvDate and tvSize before using them. unbind sets every field back to null, so the holder stops
 * referring to the views.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class FileAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private FileAdapter.ItemViewHolder target;

    public FileAdapter$ItemViewHolder_ViewBinding(FileAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.imHeader = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imHeader'", ImageView.class);
        target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSize = Utils.findOptionalViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'view'", CheckBox.class);
        // A plain findViewById gives null when the layout has no view_alpha, and binData checks
        // for that null before using the field.
        target.viewAlpha = source.findViewById(R.id.view_alpha);
    }

    @Override
    public void unbind() {
        FileAdapter.ItemViewHolder target = this.target;
        // target is cleared before the fields are nulled, so a second unbind is caught here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imHeader = null;
        target.imvPlay = null;
        target.tvTitle = null;
        target.tvDuration = null;
        target.tvDate = null;
        target.tvSize = null;
        target.view = null;
        target.viewAlpha = null;
    }
}
