/*
 * Binds dialog_choose_folder, which holds a title, a RecyclerView, a cancel TextView and an upload
 * button. inflate builds the tree and always goes through bind, which looks up the four views and
 * throws if one is absent. Callers keep the binding and read its fields instead of calling
 * findViewById again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogChooseFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recyclerAlbum;

  @NonNull
  public final TextView title;

  /**
   * upload is an AppCompatButton, so its id must point to that class or a subclass, because the
   * assignment in bind casts to it.
   */
  @NonNull
  public final AppCompatButton upload;

  private DialogChooseFolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView recyclerAlbum, @NonNull TextView title,
      @NonNull AppCompatButton upload) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerAlbum = recyclerAlbum;
    this.title = title;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is this layout and not the parent.
    View root = inflater.inflate(R.layout.dialog_choose_folder, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip the constructor while id keeps the value that failed,
    // so a missing title leaves id at R.id.title.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerAlbum;
      RecyclerView recyclerAlbum = rootView.findViewById(id);
      if (recyclerAlbum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload;
      AppCompatButton upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all four views were found, and the root must be a ConstraintLayout.
      return new DialogChooseFolderBinding((ConstraintLayout) rootView, cancel, recyclerAlbum,
          title, upload);
    }
    // Converts the failing id to its resource name for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
