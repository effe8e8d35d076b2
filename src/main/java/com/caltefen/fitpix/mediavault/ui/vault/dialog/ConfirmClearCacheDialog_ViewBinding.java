/*
 * Wires the clear-cache confirmation dialog's title field and its cancel and OK views. The title
 * must exist in the layout, and each tap goes to onCancel or onOK through a debouncing listener.
 * unbind clears the title field, removes both listeners, and may run only once.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class ConfirmClearCacheDialog_ViewBinding implements Unbinder {
  private ConfirmClearCacheDialog target;

  /**
   * Holds the tv_cancel view so unbind can detach its listener; view7f0a03f2 does the same for
   * tv_ok.
   */
  private View view7f0a03de;

  private View view7f0a03f2;

  @UiThread
  public ConfirmClearCacheDialog_ViewBinding(ConfirmClearCacheDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmClearCacheDialog_ViewBinding(final ConfirmClearCacheDialog target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, so binding fails if tv_title is absent from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view7f0a03de = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap does not call onCancel twice.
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
    ConfirmClearCacheDialog target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners stops late taps from reaching a dialog whose bindings were cleared.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
