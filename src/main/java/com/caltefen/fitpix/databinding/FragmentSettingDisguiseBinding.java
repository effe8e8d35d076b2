/*
 * Binds the fragment_setting_disguise layout: a LinearLayout root holding four MenuItemInformation
 * rows that are looked up by id. inflate builds the tree and defers to bind. bind either returns a
 * binding with all four references set or throws a NullPointerException naming the first id it
 * could not find. Nothing is cached beyond the final fields.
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

public final class FragmentSettingDisguiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemInformation infChangeIcon;

  @NonNull
  public final MenuItemInformation infFingerprintFailure;

  @NonNull
  public final MenuItemInformation infFingerprintUnlock;

  @NonNull
  public final MenuItemInformation infPressTheUnlock;

  private FragmentSettingDisguiseBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemInformation infChangeIcon,
      @NonNull MenuItemInformation infFingerprintFailure,
      @NonNull MenuItemInformation infFingerprintUnlock,
      @NonNull MenuItemInformation infPressTheUnlock) {
    this.rootView = rootView;
    this.infChangeIcon = infChangeIcon;
    this.infFingerprintFailure = infFingerprintFailure;
    this.infFingerprintUnlock = infFingerprintUnlock;
    this.infPressTheUnlock = infPressTheUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDisguiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDisguiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_disguise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDisguiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. For example, with inf_change_icon and
    // inf_fingerprint_failure present but inf_fingerprint_unlock absent, the third check breaks
    // out and inf_press_the_unlock is never looked up.
    missingId: {
      id = R.id.inf_change_icon;
      MenuItemInformation infChangeIcon = rootView.findViewById(id);
      if (infChangeIcon == null) {
        break missingId;
      }

      id = R.id.inf_fingerprint_failure;
      MenuItemInformation infFingerprintFailure = rootView.findViewById(id);
      if (infFingerprintFailure == null) {
        break missingId;
      }

      id = R.id.inf_fingerprint_unlock;
      MenuItemInformation infFingerprintUnlock = rootView.findViewById(id);
      if (infFingerprintUnlock == null) {
        break missingId;
      }

      id = R.id.inf_press_the_unlock;
      MenuItemInformation infPressTheUnlock = rootView.findViewById(id);
      if (infPressTheUnlock == null) {
        break missingId;
      }

      return new FragmentSettingDisguiseBinding((LinearLayout) rootView, infChangeIcon,
          infFingerprintFailure, infFingerprintUnlock, infPressTheUnlock);
    }
    // id still holds the id of the lookup that returned null, so the message names the missing
    // view rather than the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
