/*
 * Binds SetCoverFragment's RecyclerView and switch with required lookups, which throw if either id
 * is missing or has another type. unbind clears both fields and throws if called again after they
 * have been cleared.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class SetCoverFragment_ViewBinding implements Unbinder {
  private SetCoverFragment target;

  public SetCoverFragment_ViewBinding(SetCoverFragment target, View source) {
    this.target = target;

    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.swCheck = Utils.findRequiredViewAsType(source, R.id.sw_check, "field 'swCheck'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SetCoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImage = null;
    target.swCheck = null;
  }
}
