/*
 * Binds a ConstraintLayout list row that holds a background view, a Guideline, a header image, an
 * info icon, and title and total text fields. inflate produces the row and calls bind. bind
 * resolves six children by id in declaration order and stops with an exception naming the first
 * one absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class ItemFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgr;

  /**
   * A Guideline is a ConstraintLayout helper used only to position other children. It is still a
   * view found by id, so it is checked like any other child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView imvHeader;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemFileListBinding(@NonNull ConstraintLayout rootView, @NonNull View bgr,
      @NonNull Guideline guideLine, @NonNull AppCompatImageView imvHeader,
      @NonNull ImageView imvInfo, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bgr = bgr;
    this.guideLine = guideLine;
    this.imvHeader = imvHeader;
    this.imvInfo = imvInfo;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself for bind; a caller passing true for
    // attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgr;
      View bgr = rootView.findViewById(id);
      if (bgr == null) {
        break missingId;
      }

      id = R.id.guide_line;
      // If the layout defines guide_line under another view type, the assignment to Guideline
      // throws ClassCastException rather than being reported as a missing id.
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imv_header;
      AppCompatImageView imvHeader = rootView.findViewById(id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.imv_info;
      ImageView imvInfo = rootView.findViewById(id);
      if (imvInfo == null) {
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

      // All six lookups must have succeeded to get here. The root is cast to ConstraintLayout, and
      // any other type throws ClassCastException.
      return new ItemFileListBinding((ConstraintLayout) rootView, bgr, guideLine, imvHeader, imvInfo,
          tvTitle, tvTotal);
    }
    // id still holds the value that failed. For example, if imv_header was absent, imv_header is
    // what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
