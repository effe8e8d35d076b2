/*
 * Binds the skip text and the set button of a TouchIDFragment from its root view. The unbind
 * method nulls both and the binder's own fragment reference, so it works only once.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class TouchIDFragment_ViewBinding implements Unbinder {
  private TouchIDFragment target;

  public TouchIDFragment_ViewBinding(TouchIDFragment target, View source) {
    this.target = target;

    // Either lookup leaves its field null when the layout lacks the id, and throws, quoting the
    // field, when the view has another type.
    target.skip = Utils.findOptionalViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.btnSet = Utils.findOptionalViewAsType(source, R.id.btnSet, "field 'btnSet'", Button.class);
  }

  @Override
  public void unbind() {
    TouchIDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored fragment first is what makes a second unbind throw.
    this.target = null;

    target.skip = null;
    target.btnSet = null;
  }
}
