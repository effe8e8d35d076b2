/*
 * Binds the item_move_file layout, a ConstraintLayout root holding one RadioButton field named rd.
 * inflate creates the tree and hands it to bind, which checks for that single child and throws a
 * NullPointerException naming it if it is absent.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class ItemMoveFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rd;

  private ItemMoveFileBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rd) {
    this.rootView = rootView;
    this.rd = rd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, and only when it is
    // requested.
    View root = inflater.inflate(R.layout.item_move_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveFileBinding bind(@NonNull View rootView) {
    // A single required child is checked inline, so no labeled block or id tracking is needed.
    RadioButton rd = rootView.findViewById(R.id.rd);
    if (rd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rd);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout and throws ClassCastException otherwise.
    return new ItemMoveFileBinding((ConstraintLayout) rootView, rd);
  }
}
