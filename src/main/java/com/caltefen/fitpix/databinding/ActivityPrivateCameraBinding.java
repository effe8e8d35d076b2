/*
 * Wraps the private camera layout, whose LinearLayout root is the only view it holds. No children
 * are looked up by id, so bind only checks the root for null and casts it.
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

import java.util.Objects;

public final class ActivityPrivateCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPrivateCameraBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually when asked, so bind always receives the
    // layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateCameraBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException whose message is "rootView" when given null. A non-null
    // root of another type throws ClassCastException on the cast below instead.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityPrivateCameraBinding((LinearLayout) rootView);
  }
}
