/*
 * Binds the item_file_vault_stagg layout, whose root is a CardView, to an image field and a title
 * field. inflate builds the tree and passes it to bind, which finds both children once and fails
 * fast if either is absent.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class ItemFileVaultStaggBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imvFile;

  @NonNull
  public final TextView tvTitle;

  private ItemFileVaultStaggBinding(@NonNull CardView rootView, @NonNull ImageView imvFile,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvFile = imvFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileVaultStaggBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileVaultStaggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_vault_stagg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileVaultStaggBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if imv_file is missing the break carries R.id.imv_file and
    // tv_title is not searched.
    missingId: {
      id = R.id.imv_file;
      ImageView imvFile = rootView.findViewById(id);
      if (imvFile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView here; a root of another type throws ClassCastException.
      return new ItemFileVaultStaggBinding((CardView) rootView, imvFile, tvTitle);
    }
    // The missing id is reported by its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
