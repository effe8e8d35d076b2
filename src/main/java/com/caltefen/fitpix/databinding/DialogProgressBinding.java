/*
 * Holds the views of the progress dialog: a completion image, a circular progress indicator, a
 * cancel button and four TextViews. The inflate overloads create the layout and route it through
 * bind, which checks each view in turn and builds the instance only when all seven are present.
 * Fields are final, so one binding stays tied to one inflated view tree.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.caltefen.fitpix.mediavault.widget.circularprogressindicator.CircularProgressIndicator;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imDone;

  /**
   * A widget from the app's own package. The lookup succeeds only if the view under R.id.progress
   * is that class, because a different class fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, once every lookup has returned a view.
   */
  private DialogProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imDone,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatButton tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvPercent, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imDone = imDone;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvPercent = tvPercent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent with attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root itself. attaching to
    // the parent, which must then be non-null, follows only when requested.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // The same label is used for the block and for the later local String; Java keeps labels and
    // variables in separate namespaces. Any failed lookup jumps past the return with id naming
    // that view.
    missingId: {
      id = R.id.im_done;
      ImageView imDone = rootView.findViewById(id);
      if (imDone == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new DialogProgressBinding((RelativeLayout) rootView, imDone, progress, tvCancel,
          tvContent, tvPercent, tvProgress, tvTitle);
    }
    // Formats the missing ID as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
