/*
 * Binds a LinearLayout row showing a checkbox image, a folder image, an icon and a title. The root
 * doubles as the container field. inflate creates the row and defers to bind, which checks the
 * four looked-up children in order and throws for the first missing one.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView folder;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView checkbox,
      @NonNull LinearLayout container, @NonNull AppCompatImageView folder, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.folder = folder;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned value as the new row so bind can use it. Attachment, when
    // requested, is done manually below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout instead of a lookup by id. It cannot be null,
      // does not update id, and is the same object returned by getRoot().
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.folder;
      AppCompatImageView folder = rootView.findViewById(id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and container receive the same view, so either reference reaches the row's root.
      return new ItemBinding((LinearLayout) rootView, checkbox, container, folder, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
