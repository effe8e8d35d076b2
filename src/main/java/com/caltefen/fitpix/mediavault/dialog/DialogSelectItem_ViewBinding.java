/*
 * Connects DialogSelectItem to its views. The back button is found first and gets a listener that
 * calls the dialog's click(), and then the title and list are found by id. The back view is also
 * held here so unbind() can detach the listener after the dialog's field is cleared.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

/**
 * Binds DialogSelectItem's back button, title and list; the back button closes the dialog.
 */
public class DialogSelectItem_ViewBinding implements Unbinder {
  private DialogSelectItem target;

  private View viewBack;

  @UiThread
  public DialogSelectItem_ViewBinding(DialogSelectItem target) {
    // The search root is the dialog window's decor view, so binding must come after the content
    // view is set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSelectItem_ViewBinding(final DialogSelectItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectItem target = this.target;
    // unbind() may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rcvData = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
