/*
 * Binds the item_image layout's views to typed fields: a check-mark image, a rounded file image, a
 * RelativeLayout named lnImage and a plain View field named view, under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind, which finds all four children once and rejects a
 * layout that lacks any of them. imvChecked is typed here as an ImageView.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvChecked;

  @NonNull
  public final RoundedImageView imvFile;

  @NonNull
  public final RelativeLayout lnImage;

  @NonNull
  public final View view;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvChecked,
      @NonNull RoundedImageView imvFile, @NonNull RelativeLayout lnImage, @NonNull View view) {
    this.rootView = rootView;
    this.imvChecked = imvChecked;
    this.imvFile = imvFile;
    this.lnImage = lnImage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params from the root's attributes. Passing false leaves
    // attaching to the addView that follows.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so the first absent child decides the error. A missing
    // imv_file, for example, stops binding before ln_image and view are searched.
    missingId: {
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

      id = R.id.ln_image;
      RelativeLayout lnImage = rootView.findViewById(id);
      if (lnImage == null) {
        break missingId;
      }

      // The id R.id.view is a plain View with no subtype, so any view type in the layout satisfies
      // this lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ItemImageBinding((ConstraintLayout) rootView, imvChecked, imvFile, lnImage, view);
    }
    // The missing view's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
