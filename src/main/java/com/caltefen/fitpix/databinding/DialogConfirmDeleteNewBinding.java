/*
 * Binds dialog_confirm_delete_new, which has the views of DialogConfirmDeleteBinding plus an
 * ImageView: an image, a title, content text and two AppCompatButtons. inflate loads the layout,
 * attaches it to a parent only when asked, and passes the root to bind. bind looks up the five ids
 * in order and builds the binding only if all are found. Otherwise it throws with the name of the
 * first missing id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogConfirmDeleteNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imv_delete is looked up first, so a layout missing it reports that id even if other views are
   * also absent.
   */
  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so no argument is null.
   */
  private DialogConfirmDeleteNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvDelete, @NonNull AppCompatButton tvCancel, @NonNull TextView tvContent,
      @NonNull AppCompatButton tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A present parent is used only for layout params, and the returned view is always this
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_confirm_delete_new, parent, false);
    // With true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the return with id left at the failing value.
    missingId: {
      id = R.id.imv_delete;
      ImageView imvDelete = rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // Needs a ConstraintLayout root, or the cast throws ClassCastException.
      return new DialogConfirmDeleteNewBinding((ConstraintLayout) rootView, imvDelete, tvCancel,
          tvContent, tvOk, tvTitle);
    }
    // Turns the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
