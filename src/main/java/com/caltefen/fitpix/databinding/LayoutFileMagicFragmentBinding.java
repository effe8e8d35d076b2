/*
 * Binds the layout_file_magic_fragment layout: a ConstraintLayout root with a button, two text
 * views, a progress bar, an image, two plain views and a VideoView. inflate creates the hierarchy
 * and hands it to bind. bind resolves each required child by id in field order and throws on the
 * first absent one. The container field is not a separate child but the root itself, so container
 * and getRoot() return the same object.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class LayoutFileMagicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Same instance as rootView; bind assigns it from the cast root instead of a findViewById
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final View line;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView videoView;

  private LayoutFileMagicFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ConstraintLayout container,
      @NonNull TextView desc, @NonNull ProgressBar determinateBar, @NonNull ImageView imgTitle,
      @NonNull View line, @NonNull View placeholder, @NonNull TextView title,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.desc = desc;
    this.determinateBar = determinateBar;
    this.imgTitle = imgTitle;
    this.line = line;
    this.placeholder = placeholder;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileMagicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileMagicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. When attachToParent is true the root is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_file_magic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileMagicFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // container needs no lookup because it is the root view itself, so this step is not part of
      // the missing-id chain. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before any later check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.determinateBar;
      ProgressBar determinateBar = rootView.findViewById(id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // videoView is the last check; control reaches the constructor only when it and the seven
      // lookups before it succeed.
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutFileMagicFragmentBinding((ConstraintLayout) rootView, button, container,
          desc, determinateBar, imgTitle, line, placeholder, title, videoView);
    }
    // id still holds the value assigned just before the failed lookup, e.g. R.id.desc if desc was
    // the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
