/*
 * Attaches DialogProgress to its layout: the constructor looks up each view by id, stores it in
 * the dialog's fields and routes cancel taps to click(), and unbind() undoes all of it once.
 * Binding must come after the dialog's content is set, since each lookup throws when its id is
 * missing or has another type. The cancel view is also kept here because unbind clears the
 * dialog's field before removing the listener.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.circularprogressindicator.CircularProgressIndicator;

/**
 * Binds the progress dialog's views by id and wires its button to click().
 */
public class DialogProgress_ViewBinding implements Unbinder {
  private DialogProgress target;

  private View tvCancel;

  public DialogProgress_ViewBinding(DialogProgress target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogProgress_ViewBinding(final DialogProgress target, View source) {
    this.target = target;

    View view;
    target.imDone = Utils.findRequiredViewAsType(source, R.id.im_done, "field 'imDone'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressIndicator'", CircularProgressIndicator.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'click'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancel = view;
    // The debouncing listener drops taps that arrive before its re-enable post runs, so a double
    // tap calls click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProgress target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDone = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.mProgressIndicator = null;
    target.tvPercent = null;
    target.tvProgress = null;

    // Removing the listener drops the dialog reference held by the anonymous listener.
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
