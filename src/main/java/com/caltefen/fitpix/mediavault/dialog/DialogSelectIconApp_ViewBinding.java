/*
 * Binds DialogSelectIconApp's RecyclerView field to the rcv_icon view under a root view, which by
 * default is the dialog window's decor view. unbind clears the field and the target, and a second
 * call throws IllegalStateException.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class DialogSelectIconApp_ViewBinding implements Unbinder {
  private DialogSelectIconApp target;

  public DialogSelectIconApp_ViewBinding(DialogSelectIconApp target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSelectIconApp_ViewBinding(DialogSelectIconApp target, View source) {
    this.target = target;

    target.rcvIcon = Utils.findRequiredViewAsType(source, R.id.rcv_icon, "field 'rcvIcon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectIconApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvIcon = null;
  }
}
