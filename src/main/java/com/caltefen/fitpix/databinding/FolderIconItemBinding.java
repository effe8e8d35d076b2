/*
 * Wraps the folder_icon_item layout, whose root view is itself the icon image. bind does no child
 * lookup and only casts the root, so folderIcon and the root are the same object.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FolderIconItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView folderIcon;

  private FolderIconItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView folderIcon) {
    this.rootView = rootView;
    this.folderIcon = folderIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    // Returns the same instance stored in folderIcon.
    return rootView;
  }

  @NonNull
  public static FolderIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in the separate addView call
    // when requested.
    View root = inflater.inflate(R.layout.folder_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderIconItemBinding bind(@NonNull View rootView) {
    // This is the only failure check for a null argument. A non-null root that is not an
    // AppCompatImageView fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child to search for, so the root view is used directly as the icon.
    AppCompatImageView folderIcon = (AppCompatImageView) rootView;

    return new FolderIconItemBinding((AppCompatImageView) rootView, folderIcon);
  }
}
