/*
 * Binds a ConstraintLayout file tile that contains a background view, two icons, a file image
 * inside a nested ConstraintLayout, and title and total text fields. inflate passes its result to
 * bind. bind looks up seven children by id and raises an exception naming the first id it does not
 * find.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View bgr;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView imvFile;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final ConstraintLayout lnImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull View bgr,
      @NonNull ImageView icon, @NonNull AppCompatImageView imvFile, @NonNull ImageView imvInfo,
      @NonNull ConstraintLayout lnImage, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bgr = bgr;
    this.icon = icon;
    this.imvFile = imvFile;
    this.imvInfo = imvInfo;
    this.lnImage = lnImage;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated tile as the returned view for bind; attaching to parent, when
    // asked, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgr;
      // findViewById searches the root and its descendants, so a view anywhere inside the tile
      // with this id satisfies the check. Where ids repeat, the first match is the one returned.
      View bgr = rootView.findViewById(id);
      if (bgr == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imv_file;
      AppCompatImageView imvFile = rootView.findViewById(id);
      if (imvFile == null) {
        break missingId;
      }

      id = R.id.imv_info;
      ImageView imvInfo = rootView.findViewById(id);
      if (imvInfo == null) {
        break missingId;
      }

      // lnImage is a separate ConstraintLayout found by id, not the root. It must exist in the
      // layout as its own child.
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

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only once all seven children are found; the root cast throws ClassCastException if
      // the tile's root is not a ConstraintLayout.
      return new ItemFileBinding((ConstraintLayout) rootView, bgr, icon, imvFile, imvInfo, lnImage,
          tvTitle, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
