/*
 * Looks up the button with id button for a SlideThirdFragment when constructed and releases it in
 * unbind. A second unbind call throws.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class SlideThirdFragment_ViewBinding implements Unbinder {
  private SlideThirdFragment target;

  public SlideThirdFragment_ViewBinding(SlideThirdFragment target, View source) {
    this.target = target;

    // Optional lookup: null if the id is absent, an exception naming next if the view is not a
    // Button.
    target.next = Utils.findOptionalViewAsType(source, R.id.button, "field 'next'", Button.class);
  }

  @Override
  public void unbind() {
    SlideThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
  }
}
