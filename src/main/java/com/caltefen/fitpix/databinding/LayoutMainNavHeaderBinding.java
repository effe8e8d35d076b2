/*
 * Wraps the FrameLayout root of layout_main_nav_header and exposes no children. inflate creates
 * the root, and bind only checks it for null and casts it.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class LayoutMainNavHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutMainNavHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_nav_header, parent, false);
    // addView dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainNavHeaderBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the cast below would accept null and no findViewById
    // call exists to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMainNavHeaderBinding((FrameLayout) rootView);
  }
}
