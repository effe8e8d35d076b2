/*
 * Connects DisguiseSettingFragment's four MenuItemInformation fields to views in the inflated
 * layout and routes a click on any of them to the fragment's click method. Each view is looked up
 * with Utils.findRequiredView, which fails with the given description if the id is missing, and is
 * then cast to MenuItemInformation. The binding keeps its own reference to each view so unbind can
 * still detach the listeners after the fragment's fields are nulled. Calling unbind a second time
 * throws.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

public class DisguiseSettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private DisguiseSettingFragment target;

  private View viewInfPressTheUnlock;

  private View viewInfFingerprintUnlock;

  private View viewInfFingerprintFailure;

  private View viewInfChangeIcon;

  public DisguiseSettingFragment_ViewBinding(final DisguiseSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.inf_press_the_unlock, "field 'infPressUnlock' and method 'click'");
    target.infPressUnlock = Utils.castView(view, R.id.inf_press_the_unlock, "field 'infPressUnlock'", MenuItemInformation.class);
    viewInfPressTheUnlock = view;
    // Butter Knife's debouncing listener drops a further click until the current one has been
    // handled, so rapid taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock' and method 'click'");
    target.infFingerprintUnlock = Utils.castView(view, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock'", MenuItemInformation.class);
    viewInfFingerprintUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure' and method 'click'");
    target.infFingerprintFailure = Utils.castView(view, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure'", MenuItemInformation.class);
    viewInfFingerprintFailure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_change_icon, "field 'infChangeIcon' and method 'click'");
    target.infChangeIcon = Utils.castView(view, R.id.inf_change_icon, "field 'infChangeIcon'", MenuItemInformation.class);
    viewInfChangeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fragment's fields can still be cleared after this.target is
    // nulled.
    DisguiseSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infPressUnlock = null;
    target.infFingerprintUnlock = null;
    target.infFingerprintFailure = null;
    target.infChangeIcon = null;

    // Listeners are removed through the views stored here, since the fragment fields were just set
    // to null.
    viewInfPressTheUnlock.setOnClickListener(null);
    viewInfPressTheUnlock = null;
    viewInfFingerprintUnlock.setOnClickListener(null);
    viewInfFingerprintUnlock = null;
    viewInfFingerprintFailure.setOnClickListener(null);
    viewInfFingerprintFailure = null;
    viewInfChangeIcon.setOnClickListener(null);
    viewInfChangeIcon = null;
  }
}
