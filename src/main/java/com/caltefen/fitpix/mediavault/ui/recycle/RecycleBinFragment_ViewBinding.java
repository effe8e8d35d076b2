/*
 * Looks up RecycleBinFragment's list, toolbar and progress views by id, stores them in its fields,
 * and clears them again on unbind.
 */
package com.caltefen.fitpix.mediavault.ui.recycle;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

/**
 * Binds RecycleBinFragment's file list, its selection toolbar and the loading indicator.
 */
public class RecycleBinFragment_ViewBinding implements Unbinder {
    private RecycleBinFragment target;

    public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type; the quoted field name describes the
        // failure if it does not.
        target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RecycleBinFragment target = this.target;
        // A second unbind fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment let go of its views once unbound.
        target.rcvFile = null;
        target.mToolbar = null;
        target.loading = null;
    }
}
