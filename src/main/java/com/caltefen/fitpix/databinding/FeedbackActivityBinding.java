/*
 * Wraps the feedback_activity layout in typed fields for two buttons, a text input, a progress bar
 * and a label. The inflate overloads create the view tree and route it through bind. bind verifies
 * all five children exist before building the binding, so callers can use every field without null
 * checks. The root must be a FrameLayout. Reading the EditText and toggling the ProgressBar while
 * feedback is handled is left to the caller.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * button2 and textView3 are named after their layout ids, button2 and textView3, with no further
   * meaning given here.
   */
  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton closeFeedbackBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  private FeedbackActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton button2, @NonNull AppCompatButton closeFeedbackBtn,
      @NonNull EditText editText, @NonNull ProgressBar progressBar,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.button2 = button2;
    this.closeFeedbackBtn = closeFeedbackBtn;
    this.editText = editText;
    this.progressBar = progressBar;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must attach the root itself, for example by passing
    // getRoot() to an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. When attachToParent is
    // true, addView attaches the root, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // The checks run in field order: button2, closeFeedbackBtn, editText, progressBar, textView3.
    // The first null stops the search, and only that view's id is reported.
    missingId: {
      id = R.id.button2;
      AppCompatButton button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.closeFeedbackBtn;
      AppCompatButton closeFeedbackBtn = rootView.findViewById(id);
      if (closeFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; a layout whose top element is another type throws
      // ClassCastException here.
      return new FeedbackActivityBinding((FrameLayout) rootView, button2, closeFeedbackBtn,
          editText, progressBar, textView3);
    }
    // The id from the failed lookup becomes a resource name, so the exception text says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
