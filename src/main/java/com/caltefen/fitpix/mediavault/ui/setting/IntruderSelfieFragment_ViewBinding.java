/*
 * Assigns IntruderSelfieFragment's progress bar, empty-state text and RecyclerView from the
 * inflated layout and nulls them again in unbind. findRequiredViewAsType fails if an id is missing
 * or has the wrong type. No click listeners are set, so unbind only clears fields, and it throws
 * if the bindings were already cleared.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class IntruderSelfieFragment_ViewBinding implements Unbinder {
  private IntruderSelfieFragment target;

  public IntruderSelfieFragment_ViewBinding(IntruderSelfieFragment target, View source) {
    this.target = target;

    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prg_loading, "field 'prgLoading'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntruderSelfieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prgLoading = null;
    target.tvNoData = null;
    target.rcvData = null;
  }
}
