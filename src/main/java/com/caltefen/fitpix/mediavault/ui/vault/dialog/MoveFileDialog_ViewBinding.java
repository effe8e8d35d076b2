/*
 * Binds a file-move dialog's recycler view and title with optional lookups, which leave a field
 * null when the layout lacks it. Taps on the required cancel and OK views go to onCancel and onOK.
 * unbind clears both fields, removes the listeners, and may be called only once.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class MoveFileDialog_ViewBinding implements Unbinder {
  private MoveFileDialog target;

  /**
   * Holds tv_cancel so unbind can detach its listener; view7f0a03f2 does the same for tv_ok.
   */
  private View view7f0a03de;

  private View view7f0a03f2;

  @UiThread
  public MoveFileDialog_ViewBinding(MoveFileDialog target) {
    // Relies on the dialog's content already being set, since the search starts from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveFileDialog_ViewBinding(final MoveFileDialog target, View source) {
    this.target = target;

    View view;
    // rcv is looked up by the id rcv_move_file, not by its field name.
    target.rcv = Utils.findOptionalViewAsType(source, R.id.rcv_move_file, "field 'rcv'", RecyclerView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing tv_cancel throws here, unlike the optional fields.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view7f0a03de = view;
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
  @CallSuper
  public void unbind() {
    MoveFileDialog target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcv = null;
    target.tvTitle = null;

    // Removing the listeners stops them from calling into a dialog whose bindings are gone.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
