/*
 * Connects DialogTimeSlideshow's annotated fields and click handlers to views in its window, and
 * detaches them on unbind. ButterKnife.bind(dialog) reaches this class through the
 * DialogTimeSlideshow_ViewBinding name and uses the one-argument constructor, which searches the
 * window's decor view. Required lookups throw if an id is missing or has the wrong type, so layout
 * id changes must be matched here and in the dialog.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class DialogTimeSlideshow_ViewBinding implements Unbinder {
  private DialogTimeSlideshow target;

  /**
   * The button views are kept so unbind can remove the click listeners set on them.
   */
  private View tvCancel;

  private View tvOk;

  @UiThread
  public DialogTimeSlideshow_ViewBinding(DialogTimeSlideshow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogTimeSlideshow_ViewBinding(final DialogTimeSlideshow target, View source) {
    this.target = target;

    target.sbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'sbTime'", SeekBar.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancel = view;
    // DebouncingOnClickListener ignores further clicks arriving in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOK'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTimeSlideshow target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbTime = null;
    target.tvTimeTotal = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
