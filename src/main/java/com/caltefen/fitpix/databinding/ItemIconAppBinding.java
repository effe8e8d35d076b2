/*
 * Binds the item_icon_app layout, a ConstraintLayout root holding one rounded image named imIcon,
 * to a typed field. inflate builds the tree and hands it to bind, which checks for the single
 * child and fails with a NullPointerException naming it if it is absent.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemIconAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imIcon;

  private ItemIconAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imIcon) {
    this.rootView = rootView;
    this.imIcon = imIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params from the root's attributes. Attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.item_icon_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconAppBinding bind(@NonNull View rootView) {
    // With just one child, the check is made inline and needs no labeled block to track which id
    // failed.
    RoundedImageView imIcon = rootView.findViewById(R.id.im_icon);
    if (imIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.im_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemIconAppBinding((ConstraintLayout) rootView, imIcon);
  }
}
