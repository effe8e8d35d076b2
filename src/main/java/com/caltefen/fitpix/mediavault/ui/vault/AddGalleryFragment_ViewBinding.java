/*
 * Finds the album RecyclerView, the loading FrameLayout and the empty and skip TextViews in the
 * root view and stores them in AddGalleryFragment's fields. unbind nulls those fields again. No
 * listeners are set here.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

/**
 * Binds AddGalleryFragment's album list, its loading cover, the empty notice and the skip label.
 */
public class AddGalleryFragment_ViewBinding implements Unbinder {
  private AddGalleryFragment target;

  public AddGalleryFragment_ViewBinding(AddGalleryFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so a mismatched layout fails at bind time.
    target.rcvGallery = Utils.findRequiredViewAsType(source, R.id.rcv_gallery, "field 'rcvGallery'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.skipTv = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddGalleryFragment target = this.target;
    // A second unbind throws because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGallery = null;
    target.loading = null;
    target.empty = null;
    target.skipTv = null;
  }
}
