/*
 * Binds the views of the item_file_vault_list layout to typed fields: a check box, header and play
 * images, and date, size and title texts under a ConstraintLayout root. inflate creates the view
 * tree and then calls bind; bind can also be given an existing root. bind resolves all six
 * children once, and the resulting final fields let a holder set text and images without searching
 * the tree again.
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

public final class ItemFileVaultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox imvChecked;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private ItemFileVaultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox imvChecked, @NonNull ImageView imvHeader, @NonNull ImageView imvPlay,
      @NonNull TextView tvDate, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvChecked = imvChecked;
    this.imvHeader = imvHeader;
    this.imvPlay = imvPlay;
    this.tvDate = tvDate;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileVaultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileVaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false means the root's layout attributes are turned into
    // params now, while attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.item_file_vault_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileVaultListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found.
    // For example, a missing tv_size breaks with R.id.tv_size, and tv_title is never looked up.
    missingId: {
      id = R.id.imv_checked;
      CheckBox imvChecked = rootView.findViewById(id);
      if (imvChecked == null) {
        break missingId;
      }

      id = R.id.imv_header;
      ImageView imvHeader = rootView.findViewById(id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives only non-null children. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ItemFileVaultListBinding((ConstraintLayout) rootView, imvChecked, imvHeader,
          imvPlay, tvDate, tvSize, tvTitle);
    }
    // Converts the failing id to its resource name, so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
