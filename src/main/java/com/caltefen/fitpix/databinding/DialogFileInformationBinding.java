/*
 * Gives typed access to the file-information dialog, a RelativeLayout holding an image-size row
 * and nine TextViews for names, paths, size, times, title and an OK control. The inflate overloads
 * only create the layout and defer to bind, which performs every lookup and builds the single
 * immutable instance. Callers fill the text fields after binding and show getRoot.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogFileInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container, separate from tvImageSize, so the whole image-size row can be handled as one
   * view.
   */
  @NonNull
  public final LinearLayout llImageSize;

  @NonNull
  public final TextView tvAddedTime;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvImageSize;

  /**
   * Held as a plain TextView even though it serves as the OK control, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOriginalPath;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which guarantees that every reference is non-null.
   */
  private DialogFileInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llImageSize, @NonNull TextView tvAddedTime,
      @NonNull TextView tvCreatedTime, @NonNull TextView tvFileName, @NonNull TextView tvFilePath,
      @NonNull TextView tvFileSize, @NonNull TextView tvImageSize, @NonNull TextView tvOk,
      @NonNull TextView tvOriginalPath, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llImageSize = llImageSize;
    this.tvAddedTime = tvAddedTime;
    this.tvCreatedTime = tvCreatedTime;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvFileSize = tvFileSize;
    this.tvImageSize = tvImageSize;
    this.tvOk = tvOk;
    this.tvOriginalPath = tvOriginalPath;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view returned is the layout's own root and not the
    // parent. That keeps the cast in bind valid when a parent is given.
    View root = inflater.inflate(R.layout.dialog_file_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both tv_file_size and
    // tv_ok are absent, only tv_file_size is reported, because the block breaks before tv_ok is
    // searched.
    missingId: {
      id = R.id.ll_image_size;
      LinearLayout llImageSize = rootView.findViewById(id);
      if (llImageSize == null) {
        break missingId;
      }

      id = R.id.tv_added_time;
      TextView tvAddedTime = rootView.findViewById(id);
      if (tvAddedTime == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = rootView.findViewById(id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = rootView.findViewById(id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_image_size;
      TextView tvImageSize = rootView.findViewById(id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_original_path;
      TextView tvOriginalPath = rootView.findViewById(id);
      if (tvOriginalPath == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout. Any other root type
      // throws ClassCastException here.
      return new DialogFileInformationBinding((RelativeLayout) rootView, llImageSize, tvAddedTime,
          tvCreatedTime, tvFileName, tvFilePath, tvFileSize, tvImageSize, tvOk, tvOriginalPath,
          tvTitle);
    }
    // Reached only through a break, so id always holds a real view ID from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
