/*
 * Binds layout_menu_item_information: a LinearLayout root with a divider, three ImageViews, a
 * SwitchCompat and four TextViews. inflate produces the hierarchy and calls bind. bind resolves
 * the nine children by id in field order and builds the binding only when none is missing. Every
 * field is final and non-null once bind returns, so callers can read any of them without null
 * checks.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class LayoutMenuItemInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imIconSub;

  @NonNull
  public final ImageView imSubcription;

  @NonNull
  public final SwitchCompat swCheck;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private LayoutMenuItemInformationBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imIcon, @NonNull ImageView imIconSub, @NonNull ImageView imSubcription,
      @NonNull SwitchCompat swCheck, @NonNull TextView tvDescription,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imIcon = imIcon;
    this.imIconSub = imIconSub;
    this.imSubcription = imSubcription;
    this.swCheck = swCheck;
    this.tvDescription = tvDescription;
    this.tvGroupTitle = tvGroupTitle;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root that bind needs; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.layout_menu_item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks start with divider, and each later lookup runs only if all earlier ones found their
      // view, so at most one missing id is ever reported.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_icon_sub;
      ImageView imIconSub = rootView.findViewById(id);
      if (imIconSub == null) {
        break missingId;
      }

      id = R.id.im_subcription;
      ImageView imSubcription = rootView.findViewById(id);
      if (imSubcription == null) {
        break missingId;
      }

      id = R.id.sw_check;
      // The assignment casts to the androidx SwitchCompat, so a platform Switch with this id fails
      // with ClassCastException rather than being reported as missing.
      SwitchCompat swCheck = rootView.findViewById(id);
      if (swCheck == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot()'s return type. Once all nine children are
      // found, a root of another type is what remains to make bind fail.
      return new LayoutMenuItemInformationBinding((LinearLayout) rootView, divider, imIcon,
          imIconSub, imSubcription, swCheck, tvDescription, tvGroupTitle, tvSub, tvTitle);
    }
    // Example: if tv_sub is absent but all earlier views exist, id equals R.id.tv_sub and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
