/*
 * Wraps the fragment_note_detail layout and holds its root ConstraintLayout plus six children:
 * title and content MaterialEditText fields, a fab_save button and three text views for a count
 * and two times. inflate builds the view tree and passes it to bind. bind checks each child by id
 * and builds the holder only when all six are present. Any missing child ends in a
 * NullPointerException that names its resource id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialEditText edtContent;

  @NonNull
  public final MaterialEditText edtTitle;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTimeCreate;

  @NonNull
  public final TextView tvTimeUpdate;

  /**
   * Private, so each instance goes through bind's null checks first.
   */
  private FragmentNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText edtContent, @NonNull MaterialEditText edtTitle,
      @NonNull FloatingActionButton fabSave, @NonNull TextView tvCount,
      @NonNull TextView tvTimeCreate, @NonNull TextView tvTimeUpdate) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.fabSave = fabSave;
    this.tvCount = tvCount;
    this.tvTimeCreate = tvTimeCreate;
    this.tvTimeUpdate = tvTimeUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the manual addView below rather than by the inflater. A true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The first failed lookup wins. For example, with edt_content present but edt_title missing,
    // the loop stops at edt_title and fab_save onward are never looked up.
    missingId: {
      id = R.id.edt_content;
      // Both text fields are read as MaterialEditText. A view of an unrelated class under these
      // ids would throw ClassCastException at the assignment rather than be reported as missing.
      MaterialEditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_title;
      MaterialEditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.fab_save;
      FloatingActionButton fabSave = rootView.findViewById(id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time_create;
      TextView tvTimeCreate = rootView.findViewById(id);
      if (tvTimeCreate == null) {
        break missingId;
      }

      id = R.id.tv_time_update;
      TextView tvTimeUpdate = rootView.findViewById(id);
      if (tvTimeUpdate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentNoteDetailBinding((ConstraintLayout) rootView, edtContent, edtTitle,
          fabSave, tvCount, tvTimeCreate, tvTimeUpdate);
    }
    // id still holds the failed lookup, and getResourceName gives its "package:id/name" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
