/*
 * Stores the folder RecyclerView and the loading ProgressBar of SortFolderFragment's layout in its
 * fields, and unbind nulls them. Both lookups throw if the id is missing or the view has the wrong
 * type.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

/**
 * Binds the folder list and the loading bar of the reused vault layout.
 */
public final class SortFolderFragment_ViewBinding implements Unbinder {
  private SortFolderFragment target;

  public SortFolderFragment_ViewBinding(SortFolderFragment target, View source) {
    this.target = target;

    target.rcvFolder = Utils.findRequiredViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SortFolderFragment target = this.target;
    // A second unbind throws because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFolder = null;
    target.loading = null;
  }
}
