/*
 * Hooks the delete confirmation dialog's cancel and OK views to its onCancel and onOK methods, and
 * detaches them on unbind. Both views are required, so a layout that lacks either id fails at bind
 * time.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class ConfirmDeleteDialog_ViewBinding implements Unbinder {
  private ConfirmDeleteDialog target;

  private View view7f0a03de;

  private View view7f0a03f2;

  @UiThread
  public ConfirmDeleteDialog_ViewBinding(ConfirmDeleteDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDeleteDialog_ViewBinding(final ConfirmDeleteDialog target, View source) {
    this.target = target;

    View view;
    // Binding fails here if tv_cancel is missing, since the lookup is required.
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
    // The first unbind leaves the field null, so reading it directly makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the captured target that the anonymous listeners still
    // reference.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
