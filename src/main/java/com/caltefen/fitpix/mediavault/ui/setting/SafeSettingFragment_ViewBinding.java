package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

/**
 * Binds the security settings layout to SafeSettingFragment. It assigns eight MenuItemInformation
 * fields and sends clicks from seven views to the fragment's click method. Rows that are both a
 * field and a click target are looked up once and then cast. The PIN and password-question rows
 * are click targets only, while the shake, screenshot and flip rows are fields only. unbind clears
 * all of it and can run just once.
 */
public class SafeSettingFragment_ViewBinding implements Unbinder {
  private SafeSettingFragment target;

  /**
   * Each view field holds a clickable view only so unbind can remove its listener.
   */
  private View viewInfScreenOff;

  private View viewInfTemporaryFile;

  private View viewInfChangeUnlockType;

  private View viewInfIntruderSelfie;

  private View viewInfAutoLockTimer;

  private View viewInfChangeUnlockPin;

  private View viewInfPasswordQuestion;

  public SafeSettingFragment_ViewBinding(final SafeSettingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView throws if the view found under
    // this id is not a MenuItemInformation.
    view = Utils.findRequiredView(source, R.id.inf_screen_off, "field 'infScreenOffAction' and method 'click'");
    target.infScreenOffAction = Utils.castView(view, R.id.inf_screen_off, "field 'infScreenOffAction'", MenuItemInformation.class);
    viewInfScreenOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_temporary_file, "field 'infTemporaryFile' and method 'click'");
    target.infTemporaryFile = Utils.castView(view, R.id.inf_temporary_file, "field 'infTemporaryFile'", MenuItemInformation.class);
    viewInfTemporaryFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_change_unlock_type, "field 'infUnlockType' and method 'click'");
    target.infUnlockType = Utils.castView(view, R.id.inf_change_unlock_type, "field 'infUnlockType'", MenuItemInformation.class);
    viewInfChangeUnlockType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These switch rows get no click listener. Their changes reach the fragment through
    // setmActionListener in initControl.
    target.infShakeClose = Utils.findRequiredViewAsType(source, R.id.inf_shake_close, "field 'infShakeClose'", MenuItemInformation.class);
    target.infProhibitScreenshort = Utils.findRequiredViewAsType(source, R.id.inf_prohibit_screenshort, "field 'infProhibitScreenshort'", MenuItemInformation.class);
    view = Utils.findRequiredView(source, R.id.inf_intruder_selfie, "field 'infIntruderSelfie' and method 'click'");
    target.infIntruderSelfie = Utils.castView(view, R.id.inf_intruder_selfie, "field 'infIntruderSelfie'", MenuItemInformation.class);
    viewInfIntruderSelfie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_auto_lock_timer, "field 'infAutoLockAfter' and method 'click'");
    target.infAutoLockAfter = Utils.castView(view, R.id.inf_auto_lock_timer, "field 'infAutoLockAfter'", MenuItemInformation.class);
    viewInfAutoLockTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.infLockFlipPhone = Utils.findRequiredViewAsType(source, R.id.inf_auto_lock_flip, "field 'infLockFlipPhone'", MenuItemInformation.class);
    // The PIN and password-question rows are not fragment fields, so they are only found and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.inf_change_unlock_pin, "method 'click'");
    viewInfChangeUnlockPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_password_question, "method 'click'");
    viewInfPasswordQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSettingFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infScreenOffAction = null;
    target.infTemporaryFile = null;
    target.infUnlockType = null;
    target.infShakeClose = null;
    target.infProhibitScreenshort = null;
    target.infIntruderSelfie = null;
    target.infAutoLockAfter = null;
    target.infLockFlipPhone = null;

    // Every listener is removed, so no view keeps the fragment alive through the anonymous
    // listener classes.
    viewInfScreenOff.setOnClickListener(null);
    viewInfScreenOff = null;
    viewInfTemporaryFile.setOnClickListener(null);
    viewInfTemporaryFile = null;
    viewInfChangeUnlockType.setOnClickListener(null);
    viewInfChangeUnlockType = null;
    viewInfIntruderSelfie.setOnClickListener(null);
    viewInfIntruderSelfie = null;
    viewInfAutoLockTimer.setOnClickListener(null);
    viewInfAutoLockTimer = null;
    viewInfChangeUnlockPin.setOnClickListener(null);
    viewInfChangeUnlockPin = null;
    viewInfPasswordQuestion.setOnClickListener(null);
    viewInfPasswordQuestion = null;
  }
}
