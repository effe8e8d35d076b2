/*
 * Binds the next button and the skip text of a SlideFourthFragment from its root view. The unbind
 * method clears both and refuses to run a second time.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class SlideFourthFragment_ViewBinding implements Unbinder {
  private SlideFourthFragment target;

  public SlideFourthFragment_ViewBinding(SlideFourthFragment target, View source) {
    this.target = target;

    target.next = Utils.findOptionalViewAsType(source, R.id.button, "field 'next'", Button.class);
    // The id skip fills the field skipTv; the names differ, so renaming either needs the other
    // kept in step.
    target.skipTv = Utils.findOptionalViewAsType(source, R.id.skip, "field 'skipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SlideFourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes the null check fail on any repeated unbind.
    this.target = null;

    target.next = null;
    target.skipTv = null;
  }
}
