/*
 * Binds the views of the item_file_vault layout to typed fields: a check box, a rounded header
 * image, a play icon, duration and title texts, and a plain View named viewAlpha, all under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves all six children
 * once in a fixed order and builds an immutable holder. Code that only has a recycled or already
 * inflated root can call bind directly and skip inflation.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFileVaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox imvChecked;

  @NonNull
  public final RoundedImageView imvHeader;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAlpha;

  private ItemFileVaultBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox imvChecked,
      @NonNull RoundedImageView imvHeader, @NonNull ImageView imvPlay,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.imvChecked = imvChecked;
    this.imvHeader = imvHeader;
    this.imvPlay = imvPlay;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params
    // until whoever adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attaching is
    // left to the explicit addView, which keeps the choice with attachToParent.
    View root = inflater.inflate(R.layout.item_file_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileVaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one overwrites id first. If tv_duration is
    // absent, for example, the break happens with id equal to R.id.tv_duration, and tv_title and
    // view_alpha are never searched.
    missingId: {
      id = R.id.imv_checked;
      CheckBox imvChecked = rootView.findViewById(id);
      if (imvChecked == null) {
        break missingId;
      }

      id = R.id.imv_header;
      RoundedImageView imvHeader = rootView.findViewById(id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = rootView.findViewById(id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all six children were found.
      return new ItemFileVaultBinding((ConstraintLayout) rootView, imvChecked, imvHeader, imvPlay,
          tvDuration, tvTitle, viewAlpha);
    }
    // The resource name of the first missing id goes into the NullPointerException text, which
    // identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
