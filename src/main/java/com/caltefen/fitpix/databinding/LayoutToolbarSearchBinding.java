/*
 * Binds the layout_toolbar_search hierarchy, whose root is a LinearLayout, to typed fields for an
 * edit text, two image views and the root itself. inflate inflates the layout and delegates to
 * bind, which resolves the three children by id and fails on the first one absent.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class LayoutToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText edtSearch;

  @NonNull
  public final ImageView imBackSearch;

  @NonNull
  public final ImageView imCleanSearch;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llSearch;

  private LayoutToolbarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText edtSearch, @NonNull ImageView imBackSearch,
      @NonNull ImageView imCleanSearch, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imBackSearch = imBackSearch;
    this.imCleanSearch = imCleanSearch;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root that bind
    // requires; attaching happens afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_search;
      MaterialEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.im_back_search;
      ImageView imBackSearch = rootView.findViewById(id);
      if (imBackSearch == null) {
        break missingId;
      }

      id = R.id.im_clean_search;
      ImageView imCleanSearch = rootView.findViewById(id);
      if (imCleanSearch == null) {
        break missingId;
      }

      // There is no findViewById or null check here: the root is cast directly, so a root of
      // another type throws ClassCastException instead of the missing-view exception.
      LinearLayout llSearch = (LinearLayout) rootView;

      return new LayoutToolbarSearchBinding((LinearLayout) rootView, edtSearch, imBackSearch,
          imCleanSearch, llSearch);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
