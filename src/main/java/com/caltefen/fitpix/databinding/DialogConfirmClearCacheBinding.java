/*
 * Binds dialog_confirm_clear_cache, which holds an image, a title and two plain Buttons for cancel
 * and OK. inflate and bind work as in the other dialog bindings. bind checks the four ids in turn
 * and either returns a full binding or throws with the name of the first missing one.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogConfirmClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvDelete;

  /**
   * Typed as android.widget.Button, unlike the AppCompatButton fields with the same ids in the
   * delete dialogs, so tv_cancel in this layout must be a Button or a subclass.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, always with non-null arguments.
   */
  private DialogConfirmClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvDelete, @NonNull Button tvCancel, @NonNull Button tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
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
  public static DialogConfirmClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is handled below.
    View root = inflater.inflate(R.layout.dialog_confirm_clear_cache, parent, false);
    // addView on a null parent throws, so true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmClearCacheBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // R.id.tv_title and the other ids are app-wide constants, so the same id can appear in several
    // layouts, and this search stays inside rootView's own subtree.
    missingId: {
      id = R.id.imv_delete;
      ImageView imvDelete = rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      Button tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new DialogConfirmClearCacheBinding((ConstraintLayout) rootView, imvDelete, tvCancel,
          tvOk, tvTitle);
    }
    // Gets the name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
