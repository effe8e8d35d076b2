/*
 * Wires an UnlockTimerFragment to its skip text, time text, set button, five TimerStepView steps
 * and two MenuItemInformation rows by resource id. The constructor fills every field from the root
 * view. unbind nulls the same fields once and throws on any later call.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;
import com.caltefen.fitpix.mediavault.widget.TimerStepView;

public final class UnlockTimerFragment_ViewBinding implements Unbinder {
  private UnlockTimerFragment target;

  public UnlockTimerFragment_ViewBinding(UnlockTimerFragment target, View source) {
    this.target = target;

    // Every lookup here is optional: an absent id leaves the field null, while a view of another
    // class throws an IllegalStateException with the quoted field name.
    target.skip = Utils.findOptionalViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    // The cast is to AppCompatTextView, not TextView, so the view behind tvTime must be of that
    // class.
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.btnSet = Utils.findOptionalViewAsType(source, R.id.btnSet, "field 'btnSet'", Button.class);
    // Ids step1 to step5 map one to one onto fields step1 to step5, each checked as a
    // TimerStepView.
    target.step1 = Utils.findOptionalViewAsType(source, R.id.step1, "field 'step1'", TimerStepView.class);
    target.step2 = Utils.findOptionalViewAsType(source, R.id.step2, "field 'step2'", TimerStepView.class);
    target.step3 = Utils.findOptionalViewAsType(source, R.id.step3, "field 'step3'", TimerStepView.class);
    target.step4 = Utils.findOptionalViewAsType(source, R.id.step4, "field 'step4'", TimerStepView.class);
    target.step5 = Utils.findOptionalViewAsType(source, R.id.step5, "field 'step5'", TimerStepView.class);
    target.infShakeClose = Utils.findOptionalViewAsType(source, R.id.inf_shake_close, "field 'infShakeClose'", MenuItemInformation.class);
    // The field infLockFlipPhone is filled from the id inf_auto_lock_flip; the names do not match,
    // so search by both when changing either.
    target.infLockFlipPhone = Utils.findOptionalViewAsType(source, R.id.inf_auto_lock_flip, "field 'infLockFlipPhone'", MenuItemInformation.class);
  }

  @Override
  public void unbind() {
    UnlockTimerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there needs a
    // matching line here to be released.
    target.skip = null;
    target.tvTime = null;
    target.btnSet = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
    target.step4 = null;
    target.step5 = null;
    target.infShakeClose = null;
    target.infLockFlipPhone = null;
  }
}
