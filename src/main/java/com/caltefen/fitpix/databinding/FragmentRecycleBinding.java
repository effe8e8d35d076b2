/*
 * Wraps the fragment_recycle layout: a root ConstraintLayout with a loading progress bar, an
 * rcv_file list and a toolbar_frm toolbar. inflate creates the tree and hands it to bind. bind
 * finds each of the three views by id and builds the holder only when none is missing. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rcvFile;

  @NonNull
  public final Toolbar toolbarFrm;

  private FragmentRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull RecyclerView rcvFile, @NonNull Toolbar toolbarFrm) {
    this.rootView = rootView;
    this.loading = loading;
    this.rcvFile = rcvFile;
    this.toolbarFrm = toolbarFrm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below. A true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups stop at the first miss. For example, with loading present and rcv_file absent,
    // toolbar_frm is never searched and rcv_file is named.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rcv_file;
      RecyclerView rcvFile = rootView.findViewById(id);
      if (rcvFile == null) {
        break missingId;
      }

      id = R.id.toolbar_frm;
      // toolbar_frm is read as the AndroidX Toolbar. A platform Toolbar or other view class under
      // this id throws ClassCastException at the assignment.
      Toolbar toolbarFrm = rootView.findViewById(id);
      if (toolbarFrm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRecycleBinding((ConstraintLayout) rootView, loading, rcvFile, toolbarFrm);
    }
    // Builds the message from the "package:id/name" form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
