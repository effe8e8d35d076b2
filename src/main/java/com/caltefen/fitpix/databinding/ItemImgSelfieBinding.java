/*
 * Binds the item_img_selfie layout, whose root is a CardView, to a rounded image named imSelfie
 * and two text fields, tvPin and tvTime. inflate creates the tree and passes it to bind, which
 * resolves the three children once in a fixed order. If any child is missing, bind throws a
 * NullPointerException naming the first one it fails to find.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImgSelfieBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView imSelfie;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTime;

  private ItemImgSelfieBinding(@NonNull CardView rootView, @NonNull RoundedImageView imSelfie,
      @NonNull TextView tvPin, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imSelfie = imSelfie;
    this.tvPin = tvPin;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become params. Attaching waits for the
    // explicit addView and happens only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_img_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgSelfieBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If tv_pin is absent, the break carries R.id.tv_pin and tv_time is
    // skipped.
    missingId: {
      id = R.id.im_selfie;
      RoundedImageView imSelfie = rootView.findViewById(id);
      if (imSelfie == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = rootView.findViewById(id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemImgSelfieBinding((CardView) rootView, imSelfie, tvPin, tvTime);
    }
    // The first missing id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
