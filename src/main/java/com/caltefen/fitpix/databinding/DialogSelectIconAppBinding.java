/*
 * Binds a layout whose only required child is a RecyclerView under a RelativeLayout root. inflate
 * creates the view and calls bind, which looks up that one view and builds the binding or throws.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogSelectIconAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvIcon;

  /**
   * Private. Instances are made only by bind.
   */
  private DialogSelectIconAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvIcon) {
    this.rootView = rootView;
    this.rcvIcon = rcvIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIconAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIconAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding to it is manual and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_icon_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIconAppBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always names R.id.rcv_icon.
    missingId: {
      id = R.id.rcv_icon;
      RecyclerView rcvIcon = rootView.findViewById(id);
      if (rcvIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new DialogSelectIconAppBinding((RelativeLayout) rootView, rcvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
