/*
 * Wraps the fragment_setting layout, whose root is the only view exposed. bind casts the given
 * view to NestedScrollView and stores that one object as both rootView and drawerLayout, so the
 * two fields always refer to the same view.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView drawerLayout;

  private FragmentSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Explicit check, because bind makes no findViewById call that would fail on null first;
    // casting null succeeds, so without this a binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NestedScrollView drawerLayout = (NestedScrollView) rootView;

    return new FragmentSettingBinding((NestedScrollView) rootView, drawerLayout);
  }
}
