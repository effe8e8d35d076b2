/*
 * Binds the item_gallery layout's views to typed fields: an AppCompatImageView named bgContainer,
 * a rounded file image, a nested ConstraintLayout named lnImage and a title text, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the four children once
 * in a fixed order. A missing child stops binding with a NullPointerException that names it.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgContainer;

  @NonNull
  public final RoundedImageView imvFile;

  @NonNull
  public final ConstraintLayout lnImage;

  @NonNull
  public final TextView tvTitle;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgContainer, @NonNull RoundedImageView imvFile,
      @NonNull ConstraintLayout lnImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.imvFile = imvFile;
    this.lnImage = lnImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // root and giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout attributes become layout params. Passing false keeps the
    // inflater from attaching, and the optional addView does that instead.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the first view not found. If
    // ln_image is missing, for example, the exception names ln_image, and tv_title is never
    // checked.
    missingId: {
      // This id is written in camel case, unlike the other ids here, and the field name matches it
      // as written.
      id = R.id.bgContainer;
      AppCompatImageView bgContainer = rootView.findViewById(id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.imv_file;
      RoundedImageView imvFile = rootView.findViewById(id);
      if (imvFile == null) {
        break missingId;
      }

      id = R.id.ln_image;
      ConstraintLayout lnImage = rootView.findViewById(id);
      if (lnImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the outer root is cast. lnImage is a separate ConstraintLayout found by its own id,
      // and a root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemGalleryBinding((ConstraintLayout) rootView, bgContainer, imvFile, lnImage,
          tvTitle);
    }
    // Reports the first missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
