/*
 * Provides typed access to the select-item dialog: a back ImageButton, a ListView, a title icon
 * and a title TextView under a RelativeLayout root. inflate produces the view tree and passes it
 * to bind, where all four views are found once and stored in final fields for the caller to fill
 * and wire up.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ListView rcvData;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with every reference already checked.
   */
  private DialogSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ListView rcvData, @NonNull ImageView titleIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rcvData = rcvData;
    this.titleIcon = titleIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. A requested
    // attach is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in field order, and the first one not found breaks out. For example, a
    // layout lacking both titleIcon and tv_title reports only titleIcon.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      ListView rcvData = rootView.findViewById(id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a RelativeLayout.
      return new DialogSelectItemBinding((RelativeLayout) rootView, back, rcvData, titleIcon,
          tvTitle);
    }
    // Turns the integer ID into its package:type/entry name so the error shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
