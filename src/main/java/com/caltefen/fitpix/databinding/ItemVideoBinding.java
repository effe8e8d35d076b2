/*
 * Holds typed references to the six child views of the item_video layout plus its ConstraintLayout
 * root. Both inflate overloads funnel into bind, which resolves each child by id in a fixed order.
 * bind returns a binding only when every child exists; otherwise it throws, naming the first
 * missing id. The binding keeps no other state, so each inflated root needs just one instance.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvChecked;

  @NonNull
  public final RoundedImageView imvFile;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RelativeLayout lnImage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View view;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvChecked,
      @NonNull RoundedImageView imvFile, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout lnImage, @NonNull TextView tvDuration, @NonNull View view) {
    this.rootView = rootView;
    this.imvChecked = imvChecked;
    this.imvFile = imvFile;
    this.imvPlay = imvPlay;
    this.lnImage = lnImage;
    this.tvDuration = tvDuration;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor-argument order and the block exits at the first null. If
      // imv_checked and imv_play were both missing, the exception would name only imv_checked.
      id = R.id.imv_checked;
      ImageView imvChecked = rootView.findViewById(id);
      if (imvChecked == null) {
        break missingId;
      }

      id = R.id.imv_file;
      RoundedImageView imvFile = rootView.findViewById(id);
      if (imvFile == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.ln_image;
      RelativeLayout lnImage = rootView.findViewById(id);
      if (lnImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type passed to
      // bind raises ClassCastException here, after all children were found.
      return new ItemVideoBinding((ConstraintLayout) rootView, imvChecked, imvFile, imvPlay,
          lnImage, tvDuration, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
