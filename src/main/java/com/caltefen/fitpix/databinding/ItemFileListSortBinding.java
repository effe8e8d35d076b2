/*
 * Binds the views of the item_file_list_sort layout to typed fields: a circular header image, an
 * info image and two text views under a ConstraintLayout root. Callers either inflate the layout
 * through inflate, which ends by calling bind, or hand an already inflated root straight to bind.
 * bind looks up every child once, and the fields never change after that, so a holder can reuse
 * them without calling findViewById again.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFileListSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imvHeader;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemFileListSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imvHeader, @NonNull ImageView imvInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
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
  public static ItemFileListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params from the root's layout attributes. The
    // false value holds off attaching, so the addView below runs only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.item_file_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListSortBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the resource id looked up last. Breaking out of this block leaves it on the
    // first missing view, and the lookups after that gap are skipped.
    missingId: {
      id = R.id.imv_header;
      CircleImageView imvHeader = rootView.findViewById(id);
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

      return new ItemFileListSortBinding((ConstraintLayout) rootView, imvHeader, imvInfo, tvTitle,
          tvTotal);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
