/*
 * Holds typed references to the views of the create-folder dialog layout, so callers read fields
 * instead of searching the view tree. An inflate overload inflates the layout and passes its root
 * to bind, and bind can also be called on a view inflated elsewhere. bind resolves every view once
 * and stops with an exception if any one is absent.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCreateFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edt;

  @NonNull
  public final TextInputLayout edtLayout;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only references it has already checked
   * for null.
   */
  private DialogCreateFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edt, @NonNull TextInputLayout edtLayout,
      @NonNull RecyclerView rvColor, @NonNull RecyclerView rvIcons,
      @NonNull AppCompatButton tvCancel, @NonNull AppCompatButton tvOk,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edt = edt;
    this.edtLayout = edtLayout;
    this.rvColor = rvColor;
    this.rvIcons = rvIcons;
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
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params for the root, but
    // attaching is always done by hand below. When attachToParent is true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first absent view. For
    // example, if edt is found but edtLayout is not, the later lookups are skipped and the message
    // names edtLayout.
    missingId: {
      id = R.id.edt;
      TextInputEditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.edtLayout;
      TextInputLayout edtLayout = rootView.findViewById(id);
      if (edtLayout == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = rootView.findViewById(id);
      if (rvIcons == null) {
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
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new DialogCreateFolderBinding((ConstraintLayout) rootView, edt, edtLayout, rvColor,
          rvIcons, tvCancel, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
