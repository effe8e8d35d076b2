/*
 * Binds the edit-folder dialog layout: a RadioGroup, five RadioButtons, two buttons and a title.
 * Callers get an instance either from inflate, which inflates the layout and forwards its root, or
 * from bind on an existing view. Every field is filled once in bind and never changes afterwards.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogEditFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rdDelete;

  @NonNull
  public final RadioGroup rdGr;

  @NonNull
  public final RadioButton rdMove;

  @NonNull
  public final RadioButton rdRename;

  @NonNull
  public final RadioButton rdSetcover;

  @NonNull
  public final RadioButton rdUnhie;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private DialogEditFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rdDelete, @NonNull RadioGroup rdGr, @NonNull RadioButton rdMove,
      @NonNull RadioButton rdRename, @NonNull RadioButton rdSetcover, @NonNull RadioButton rdUnhie,
      @NonNull AppCompatButton tvCancel, @NonNull AppCompatButton tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rdDelete = rdDelete;
    this.rdGr = rdGr;
    this.rdMove = rdMove;
    this.rdRename = rdRename;
    this.rdSetcover = rdSetcover;
    this.rdUnhie = rdUnhie;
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
  public static DialogEditFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only informs layout params, and the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFolderBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree, so each RadioButton is found from the root whether
    // or not it sits inside rdGr. The first null result breaks out with id still naming that view.
    missingId: {
      id = R.id.rd_delete;
      RadioButton rdDelete = rootView.findViewById(id);
      if (rdDelete == null) {
        break missingId;
      }

      // A view found under this ID that is not a RadioGroup fails at this assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.rd_gr;
      RadioGroup rdGr = rootView.findViewById(id);
      if (rdGr == null) {
        break missingId;
      }

      id = R.id.rd_move;
      RadioButton rdMove = rootView.findViewById(id);
      if (rdMove == null) {
        break missingId;
      }

      id = R.id.rd_rename;
      RadioButton rdRename = rootView.findViewById(id);
      if (rdRename == null) {
        break missingId;
      }

      id = R.id.rd_setcover;
      RadioButton rdSetcover = rootView.findViewById(id);
      if (rdSetcover == null) {
        break missingId;
      }

      id = R.id.rd_unhie;
      RadioButton rdUnhie = rootView.findViewById(id);
      if (rdUnhie == null) {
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

      return new DialogEditFolderBinding((ConstraintLayout) rootView, rdDelete, rdGr, rdMove,
          rdRename, rdSetcover, rdUnhie, tvCancel, tvOk, tvTitle);
    }
    // getResourceName yields the full package:type/entry name, so the exception text identifies
    // the absent view by its layout ID rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
