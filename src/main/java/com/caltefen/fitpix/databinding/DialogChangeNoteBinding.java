/*
 * Binds the dialog layout dialog_change_note, which holds two SeekBars with matching TextViews, a
 * LinearLayout and a title. inflate creates the view tree and bind resolves the six children by
 * id. A caller therefore gets either a binding with every field set or an exception naming the
 * first id that could not be found. The fields are final and public, and the root is reached only
 * through getRoot.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogChangeNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTextSize;

  /**
   * The SeekBar fields get their type from the lookups in bind. An id bound to a view of another
   * class makes the assignment there throw ClassCastException.
   */
  @NonNull
  public final SeekBar sbLineSpacing;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final TextView tvLineSpacing;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTextSize, @NonNull SeekBar sbLineSpacing,
      @NonNull SeekBar sbTextSize, @NonNull TextView tvLineSpacing, @NonNull TextView tvTextSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTextSize = llTextSize;
    this.sbLineSpacing = sbLineSpacing;
    this.sbTextSize = sbTextSize;
    this.tvLineSpacing = tvLineSpacing;
    this.tvTextSize = tvTextSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, and a given parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.dialog_change_note, parent, false);
    // Calling with true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If ll_text_size and sb_line_spacing exist but sb_text_size does
    // not, id is left at R.id.sb_text_size and the block exits.
    missingId: {
      id = R.id.ll_text_size;
      LinearLayout llTextSize = rootView.findViewById(id);
      if (llTextSize == null) {
        break missingId;
      }

      id = R.id.sb_line_spacing;
      SeekBar sbLineSpacing = rootView.findViewById(id);
      if (sbLineSpacing == null) {
        break missingId;
      }

      id = R.id.sb_text_size;
      SeekBar sbTextSize = rootView.findViewById(id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.tv_line_spacing;
      TextView tvLineSpacing = rootView.findViewById(id);
      if (tvLineSpacing == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = rootView.findViewById(id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the dialog root to be a ConstraintLayout.
      return new DialogChangeNoteBinding((ConstraintLayout) rootView, llTextSize, sbLineSpacing,
          sbTextSize, tvLineSpacing, tvTextSize, tvTitle);
    }
    // The resource name goes into the message instead of the raw integer, so the missing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
