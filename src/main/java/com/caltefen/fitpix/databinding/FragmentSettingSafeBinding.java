/*
 * Binds the fragment_setting_safe layout: eleven MenuItemInformation rows under a LinearLayout
 * root. Callers inflate through either overload or pass an existing root to bind. bind checks each
 * id in the order the fields are declared, throws a NullPointerException naming the first one
 * missing, and only then casts the root and builds the binding. Every field is final and non-null
 * once construction finishes.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

public final class FragmentSettingSafeBinding implements ViewBinding {
  /**
   * The root view as passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemInformation infAutoLockFlip;

  @NonNull
  public final MenuItemInformation infAutoLockTimer;

  @NonNull
  public final MenuItemInformation infChangeUnlockPin;

  @NonNull
  public final MenuItemInformation infChangeUnlockType;

  @NonNull
  public final MenuItemInformation infIntruderSelfie;

  @NonNull
  public final MenuItemInformation infPasswordEmail;

  @NonNull
  public final MenuItemInformation infPasswordQuestion;

  @NonNull
  public final MenuItemInformation infProhibitScreenshort;

  @NonNull
  public final MenuItemInformation infScreenOff;

  @NonNull
  public final MenuItemInformation infShakeClose;

  @NonNull
  public final MenuItemInformation infTemporaryFile;

  private FragmentSettingSafeBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemInformation infAutoLockFlip,
      @NonNull MenuItemInformation infAutoLockTimer,
      @NonNull MenuItemInformation infChangeUnlockPin,
      @NonNull MenuItemInformation infChangeUnlockType,
      @NonNull MenuItemInformation infIntruderSelfie,
      @NonNull MenuItemInformation infPasswordEmail,
      @NonNull MenuItemInformation infPasswordQuestion,
      @NonNull MenuItemInformation infProhibitScreenshort,
      @NonNull MenuItemInformation infScreenOff, @NonNull MenuItemInformation infShakeClose,
      @NonNull MenuItemInformation infTemporaryFile) {
    this.rootView = rootView;
    this.infAutoLockFlip = infAutoLockFlip;
    this.infAutoLockTimer = infAutoLockTimer;
    this.infChangeUnlockPin = infChangeUnlockPin;
    this.infChangeUnlockType = infChangeUnlockType;
    this.infIntruderSelfie = infIntruderSelfie;
    this.infPasswordEmail = infPasswordEmail;
    this.infPasswordQuestion = infPasswordQuestion;
    this.infProhibitScreenshort = infProhibitScreenshort;
    this.infScreenOff = infScreenOff;
    this.infShakeClose = infShakeClose;
    this.infTemporaryFile = infTemporaryFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view is attached in the next step when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSafeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any of the eleven checks jump straight to the shared throw. id is
    // overwritten before each lookup, so it always names the most recent attempt. If
    // inf_change_unlock_pin and inf_screen_off were both missing, only inf_change_unlock_pin is
    // reported, because the block exits there.
    missingId: {
      id = R.id.inf_auto_lock_flip;
      MenuItemInformation infAutoLockFlip = rootView.findViewById(id);
      if (infAutoLockFlip == null) {
        break missingId;
      }

      id = R.id.inf_auto_lock_timer;
      MenuItemInformation infAutoLockTimer = rootView.findViewById(id);
      if (infAutoLockTimer == null) {
        break missingId;
      }

      id = R.id.inf_change_unlock_pin;
      MenuItemInformation infChangeUnlockPin = rootView.findViewById(id);
      if (infChangeUnlockPin == null) {
        break missingId;
      }

      id = R.id.inf_change_unlock_type;
      MenuItemInformation infChangeUnlockType = rootView.findViewById(id);
      if (infChangeUnlockType == null) {
        break missingId;
      }

      id = R.id.inf_intruder_selfie;
      MenuItemInformation infIntruderSelfie = rootView.findViewById(id);
      if (infIntruderSelfie == null) {
        break missingId;
      }

      id = R.id.inf_password_email;
      MenuItemInformation infPasswordEmail = rootView.findViewById(id);
      if (infPasswordEmail == null) {
        break missingId;
      }

      id = R.id.inf_password_question;
      MenuItemInformation infPasswordQuestion = rootView.findViewById(id);
      if (infPasswordQuestion == null) {
        break missingId;
      }

      id = R.id.inf_prohibit_screenshort;
      MenuItemInformation infProhibitScreenshort = rootView.findViewById(id);
      if (infProhibitScreenshort == null) {
        break missingId;
      }

      id = R.id.inf_screen_off;
      MenuItemInformation infScreenOff = rootView.findViewById(id);
      if (infScreenOff == null) {
        break missingId;
      }

      id = R.id.inf_shake_close;
      MenuItemInformation infShakeClose = rootView.findViewById(id);
      if (infShakeClose == null) {
        break missingId;
      }

      id = R.id.inf_temporary_file;
      MenuItemInformation infTemporaryFile = rootView.findViewById(id);
      if (infTemporaryFile == null) {
        break missingId;
      }

      // The root is cast only on this success path, so a wrong root type surfaces as
      // ClassCastException and never as a missing-view message.
      return new FragmentSettingSafeBinding((LinearLayout) rootView, infAutoLockFlip,
          infAutoLockTimer, infChangeUnlockPin, infChangeUnlockType, infIntruderSelfie,
          infPasswordEmail, infPasswordQuestion, infProhibitScreenshort, infScreenOff,
          infShakeClose, infTemporaryFile);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error
    // identifies which required row the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
