/*
 * Wraps the dialog_time_slideshow layout in typed fields for a seek bar, two buttons and two text
 * views. inflate builds the tree and delegates to bind. bind finds each child by id before
 * constructing, so a returned binding never holds a null view. The root must be a RelativeLayout.
 * Reading the seek bar or updating the total-time label is left to the caller.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogTimeSlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar sbTime;

  /**
   * Although the names start with tv, the cancel and OK controls in this layout are Buttons. The
   * ids match those in the sort dialog, which is harmless because each lookup searches only this
   * root's subtree.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTitle;

  private DialogTimeSlideshowBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar sbTime,
      @NonNull Button tvCancel, @NonNull Button tvOk, @NonNull TextView tvTimeTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sbTime = sbTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses the parent for layout params. Attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSlideshowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first missing view. id keeps that view's id, so the error names the
    // first absent child in this order.
    missingId: {
      id = R.id.sb_time;
      SeekBar sbTime = rootView.findViewById(id);
      if (sbTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      Button tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = rootView.findViewById(id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the inflated root is not a RelativeLayout.
      return new DialogTimeSlideshowBinding((RelativeLayout) rootView, sbTime, tvCancel, tvOk,
          tvTimeTotal, tvTitle);
    }
    // The numeric id is mapped back to its resource name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
