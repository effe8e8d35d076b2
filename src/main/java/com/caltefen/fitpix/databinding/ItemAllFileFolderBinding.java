/*
 * Holds typed references to the views of one folder row: a check mark, an icon inside a
 * RelativeLayout, a next arrow and three text fields. inflate builds the row and hands its root to
 * bind. bind resolves seven children by id and reuses the root itself as the container field. The
 * first child that cannot be found stops the process with an exception naming its id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAllFileFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imChecked;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imNext;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RelativeLayout llIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemAllFileFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imChecked, @NonNull ImageView imIcon, @NonNull ImageView imNext,
      @NonNull ConstraintLayout llContainer, @NonNull RelativeLayout llIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imChecked = imChecked;
    this.imIcon = imIcon;
    this.imNext = imNext;
    this.llContainer = llContainer;
    this.llIcon = llIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllFileFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllFileFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the lines below, so bind receives the inflated row rather than
    // the parent. This matters when rows are created for a list container that attaches them
    // itself, which is the case the false argument covers.
    View root = inflater.inflate(R.layout.item_all_file_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllFileFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it identifies the first missing child
    // in lookup order.
    missingId: {
      id = R.id.im_checked;
      CircleImageView imChecked = rootView.findViewById(id);
      if (imChecked == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_next;
      ImageView imNext = rootView.findViewById(id);
      if (imNext == null) {
        break missingId;
      }

      // llContainer is the root itself, cast rather than searched for, so it needs no null check
      // and leaves id unchanged. It is therefore the same object as getRoot(), and a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.ll_icon;
      RelativeLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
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

      // The root is passed twice, once as rootView and once as llContainer. Changes made through
      // either field affect the same view.
      return new ItemAllFileFolderBinding((ConstraintLayout) rootView, imChecked, imIcon, imNext,
          llContainer, llIcon, tvDescription, tvTitle, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
