/*
 * Binds the move-file dialog, whose RecyclerView, two buttons and title are resolved once from a
 * ConstraintLayout root. inflate creates the layout and hands it to bind, and bind alone
 * constructs instances.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogMoveFileBinding implements ViewBinding {
  /**
   * Accessed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvMoveFile;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument arrives already null-checked from bind.
   */
  private DialogMoveFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvMoveFile, @NonNull AppCompatButton tvCancel,
      @NonNull AppCompatButton tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvMoveFile = rcvMoveFile;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root passed to bind is always the layout's own top view.
    // The caller's parent is added to by hand only when attachToParent is true, and it must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_move_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveFileBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order of the fields. The first absent view ends the block, and the
    // error reports that view alone.
    missingId: {
      id = R.id.rcv_move_file;
      RecyclerView rcvMoveFile = rootView.findViewById(id);
      if (rcvMoveFile == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatButton tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogMoveFileBinding((ConstraintLayout) rootView, rcvMoveFile, tvCancel, tvOk,
          tvTitle);
    }
    // Converts the integer ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
