/*
 * Binds dialog_confirm_delete, which holds a title, a content TextView and two AppCompatButtons.
 * Both inflate overloads return the result of bind. bind either finds all four views or throws
 * naming the first missing id, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvCancel and tvOk are AppCompatButtons here, while DialogConfirmClearCacheBinding types views
   * with the same ids as Button. The type follows this layout's own view.
   */
  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller.
   */
  private DialogConfirmDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton tvCancel, @NonNull TextView tvContent, @NonNull AppCompatButton tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup to return null ends the block with id set to that id. A missing tv_ok
    // leaves id at R.id.tv_ok after tv_cancel and tv_content have passed.
    missingId: {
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

      // The cast to ConstraintLayout fails if the root has another class.
      return new DialogConfirmDeleteBinding((ConstraintLayout) rootView, tvCancel, tvContent, tvOk,
          tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
