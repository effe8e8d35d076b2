/*
 * Wraps the folder_color_item layout, one colour swatch with a check mark, in typed fields.
 * inflate, usually with a parent list and attachToParent false, creates the tree and calls bind.
 * bind requires both the check view and the colour view and a ConstraintLayout root.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FolderColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * check is a plain ImageView while color is an AppCompatImageView; the field types follow the
   * layout's view classes.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final AppCompatImageView color;

  private FolderColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull AppCompatImageView color) {
    this.rootView = rootView;
    this.check = check;
    this.color = color;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets list rows get correct layout params, while attaching is done
    // separately and only on request.
    View root = inflater.inflate(R.layout.folder_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderColorItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // If check is missing, color is never looked up and the error names check.
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatImageView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the item's root to be a ConstraintLayout.
      return new FolderColorItemBinding((ConstraintLayout) rootView, check, color);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
