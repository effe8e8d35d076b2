/*
 * Wraps the fragment_all_file layout in typed fields for a move button, a progress bar, a file
 * list and a toolbar. The inflate overloads produce the view tree and pass it to bind. bind
 * requires all four children and a ConstraintLayout root. A returned binding therefore always has
 * every view resolved.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentAllFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMove;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvAllFile;

  /**
   * The toolbar is the AppCompat Toolbar, so the layout must use that class rather than the
   * framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarFrm;

  private FragmentAllFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMove, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvAllFile, @NonNull Toolbar toolbarFrm) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.progressBar = progressBar;
    this.rcvAllFile = rcvAllFile;
    this.toolbarFrm = toolbarFrm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent; the caller attaches getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment is done by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // The search order is btn_move, progressBar, rcv_all_file, toolbar_frm. A missing button stops
    // the search at once, and the later ids are never searched.
    missingId: {
      id = R.id.btn_move;
      AppCompatButton btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_all_file;
      RecyclerView rcvAllFile = rootView.findViewById(id);
      if (rcvAllFile == null) {
        break missingId;
      }

      id = R.id.toolbar_frm;
      Toolbar toolbarFrm = rootView.findViewById(id);
      if (toolbarFrm == null) {
        break missingId;
      }

      // All four views were found. The cast requires the root element to be a ConstraintLayout.
      return new FragmentAllFileBinding((ConstraintLayout) rootView, btnMove, progressBar,
          rcvAllFile, toolbarFrm);
    }
    // The failed id is resolved to its resource name so the thrown message says which view to add
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
