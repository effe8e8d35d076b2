/*
 * Binds a TipsDialog to its inflated layout. It finds tvTitle and routes the cancel and OK views
 * to onCancel and onOK through debouncing click listeners. unbind clears that field and both
 * listeners. It works like SortDialog_ViewBinding, without the list view.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  private View view7f0a03de;

  private View view7f0a03f2;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target) {
    // The dialog window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_title or if that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
  public void unbind() {
    TipsDialog target = this.target;
    // Bindings can be cleared only once. A second call throws instead of using null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching each listener drops its reference to the dialog before the field is cleared.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
