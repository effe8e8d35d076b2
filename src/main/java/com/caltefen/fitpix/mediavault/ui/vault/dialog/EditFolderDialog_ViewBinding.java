/*
 * Binds the folder-action dialog's radio group, title, and unhide and move buttons as required
 * views, and forwards taps on the cancel and OK views to onCancel and onOK. A layout that lacks
 * any of these ids fails at bind time. unbind nulls the four fields and removes both listeners,
 * and a second call throws.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class EditFolderDialog_ViewBinding implements Unbinder {
  private EditFolderDialog target;

  /**
   * Kept only so that unbind can remove the tv_cancel listener; view7f0a03f2 does the same for
   * tv_ok.
   */
  private View view7f0a03de;

  private View view7f0a03f2;

  @UiThread
  public EditFolderDialog_ViewBinding(EditFolderDialog target) {
    // The content view must already be set, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFolderDialog_ViewBinding(final EditFolderDialog target, View source) {
    this.target = target;

    View view;
    target.rdGR = Utils.findRequiredViewAsType(source, R.id.rd_gr, "field 'rdGR'", RadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id rd_unhie must match both the layout and the radio group switch in the dialog.
    target.rdUnhide = Utils.findRequiredViewAsType(source, R.id.rd_unhie, "field 'rdUnhide'", RadioButton.class);
    target.rdMove = Utils.findRequiredViewAsType(source, R.id.rd_move, "field 'rdMove'", RadioButton.class);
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
    // Debouncing filters a quick double tap, so one OK does not dispatch the chosen action twice.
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
    EditFolderDialog target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the dialog's references to its views.
    target.rdGR = null;
    target.tvTitle = null;
    target.rdUnhide = null;
    target.rdMove = null;

    // Detaching the listeners frees the target captured by the anonymous listeners.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
