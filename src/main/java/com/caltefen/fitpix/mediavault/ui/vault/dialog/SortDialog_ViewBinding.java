/*
 * Connects a SortDialog to its inflated views. The constructor looks up rcv and tvTitle, and wires
 * the cancel and OK views to the dialog's onCancel and onOK through debouncing listeners. unbind
 * reverses every step once. ButterKnife.bind(this) in SortDialog.onCreate builds it, so the layout
 * must already be set.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  /**
   * Kept so that unbind can detach the cancel listener.
   */
  private View view7f0a03de;

  /**
   * Kept so that unbind can detach the OK listener.
   */
  private View view7f0a03f2;

  @UiThread
  public SortDialog_ViewBinding(SortDialog target) {
    // The window's decor view is the root that is searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortDialog_ViewBinding(final SortDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_move_file, "field 'rcv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view7f0a03de = view;
    // A debouncing listener ignores a repeat click that arrives before it resets, so a quick
    // double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    view7f0a03f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  public void unbind() {
    SortDialog target = this.target;
    // A second unbind fails here instead of acting on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tvTitle = null;

    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
