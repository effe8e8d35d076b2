/*
 * Stores the progress bar, the file list and the toolbar of AllFileFragment's layout in its
 * fields, and gives btn_move a debounced listener that calls click(View). unbind may be called
 * only once: it nulls those fields and removes the listener.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

/**
 * Binds AllFileFragment's list, its selection toolbar and progress bar, and wires btn_move to
 * click(View).
 */
public class AllFileFragment_ViewBinding implements Unbinder {
  private AllFileFragment target;

  /**
   * Holds btn_move only so that unbind can detach its listener. The fragment has no field for this
   * button.
   */
  private View view7f0a00cc;

  public AllFileFragment_ViewBinding(final AllFileFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_all_file, "field 'rcvFile'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    // Throws if btn_move is missing, so the button is required even though no fragment field keeps
    // it.
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'click'");
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rcvFile = null;
    target.mToolbar = null;

    // Removing the listener drops the button's reference to the fragment.
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
