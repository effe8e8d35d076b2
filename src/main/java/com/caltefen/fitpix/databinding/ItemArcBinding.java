/*
 * Binds a LinearLayout row containing one ImageView and one TextView. bind fails with an exception
 * that names the first of the two ids it cannot find.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class ItemArcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final TextView tv;

  private ItemArcBinding(@NonNull LinearLayout rootView, @NonNull ImageView imv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.imv = imv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never done by the inflater so that bind gets the row itself. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_arc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv;
      ImageView imv = rootView.findViewById(id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemArcBinding((LinearLayout) rootView, imv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
