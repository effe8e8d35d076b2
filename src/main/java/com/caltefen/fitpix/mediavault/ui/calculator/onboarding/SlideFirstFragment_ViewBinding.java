/*
 * Binds the view with id button into a SlideFirstFragment's next field when constructed. It nulls
 * that field on unbind, which throws if called twice.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class SlideFirstFragment_ViewBinding implements Unbinder {
  private SlideFirstFragment target;

  public SlideFirstFragment_ViewBinding(SlideFirstFragment target, View source) {
    this.target = target;

    // A layout without this id leaves next null rather than failing; a non-Button view there
    // throws.
    target.next = Utils.findOptionalViewAsType(source, R.id.button, "field 'next'", Button.class);
  }

  @Override
  public void unbind() {
    SlideFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
  }
}
