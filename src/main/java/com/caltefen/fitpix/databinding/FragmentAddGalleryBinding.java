/*
 * Wraps the fragment_add_gallery layout in typed fields for an empty-state label, a loading
 * overlay, a gallery list and a skip control. The inflate overloads create the tree and hand it to
 * bind. bind confirms all four children exist on a ConstraintLayout root before constructing. The
 * caller is expected to switch visibility among empty, loading and the list. This binding itself
 * only exposes the views.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentAddGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty-state label and loading overlay are plain views exposed so the caller can show or
   * hide them.
   */
  @NonNull
  public final TextView empty;

  /**
   * loading is a FrameLayout, a container rather than a progress widget, so it can hold any
   * overlay content.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rcvGallery;

  @NonNull
  public final TextView skip;

  private FragmentAddGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty,
      @NonNull FrameLayout loading, @NonNull RecyclerView rcvGallery, @NonNull TextView skip) {
    this.rootView = rootView;
    this.empty = empty;
    this.loading = loading;
    this.rcvGallery = rcvGallery;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached, with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the explicit addView attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGalleryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // Any null lookup skips to the throw. The order is empty, loading, rcv_gallery, skip, so the
    // first missing view in that order is the one reported.
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rcv_gallery;
      RecyclerView rcvGallery = rootView.findViewById(id);
      if (rcvGallery == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentAddGalleryBinding((ConstraintLayout) rootView, empty, loading, rcvGallery,
          skip);
    }
    // The failed id becomes a resource name, turning a bare integer into a message naming the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
