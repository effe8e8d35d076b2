/*
 * Binds the delete confirmation's content text as a required view, and forwards taps on the cancel
 * and OK views to onCancel and onOK through debouncing listeners. unbind nulls the text field and
 * detaches both listeners, and a second call throws.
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

public class NewConfirmDeleteDialog_ViewBinding implements Unbinder {
  private NewConfirmDeleteDialog target;

  /**
   * Holds tv_cancel so unbind can clear its listener; view7f0a03f2 does the same for tv_ok.
   */
  private View view7f0a03de;

  private View view7f0a03f2;

  @UiThread
  public NewConfirmDeleteDialog_ViewBinding(NewConfirmDeleteDialog target) {
    // Searches from the window's decor view, so setContentView must come first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewConfirmDeleteDialog_ViewBinding(final NewConfirmDeleteDialog target, View source) {
    this.target = target;

    View view;
    // Fails if tv_content is missing, so every layout used with this dialog must define it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view7f0a03de = view;
    // Debouncing drops a second tap that arrives before the first is handled, so onCancel runs
    // once.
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
    NewConfirmDeleteDialog target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContent = null;

    // Removing the listeners releases the dialog captured by the anonymous classes.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
