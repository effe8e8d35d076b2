/*
 * Wraps the fragment_list_gallery layout and holds its root ConstraintLayout plus six children: a
 * back image, a btn_move button, a loading progress bar, an rcv list, a skip text and a topBar
 * ConstraintLayout. The inflate overloads create the view tree and hand it to bind. bind resolves
 * every child by id in a fixed order and fails on the first one it cannot find. Callers therefore
 * get either a fully populated holder or an exception, never one with some views unresolved.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentListGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatButton btnMove;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private FragmentListGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatButton btnMove,
      @NonNull ProgressBar loading, @NonNull RecyclerView rcv, @NonNull TextView skip,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.back = back;
    this.btnMove = btnMove;
    this.loading = loading;
    this.rcv = rcv;
    this.skip = skip;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView makes the returned root the
    // layout's own root, not the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_list_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // findViewById searches rootView and all of its descendants, so a view nested inside topBar,
    // such as back, is still found.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_move;
      AppCompatButton btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // topBar is read as a ConstraintLayout. If the view with this id is of another class, the
      // generic findViewById result fails with ClassCastException at this assignment.
      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentListGalleryBinding((ConstraintLayout) rootView, back, btnMove, loading,
          rcv, skip, topBar);
    }
    // Only reached through a break. id still holds the lookup that failed, so the message reports
    // that view alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
