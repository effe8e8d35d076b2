/*
 * Gives typed access to the pin_code_view hierarchy: a ConstraintLayout root, ten TextView fields
 * button0 to button9, an ImageView buttonBack and an ImageButton buttonFinger. inflate inflates
 * the layout and passes the root to bind. bind checks all twelve ids in order and either builds
 * the binding or throws naming the first missing one. The binding adds no listeners or state
 * beyond these references, so behaviour is set up by whoever holds it.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class PinCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * button0 through button9 are declared as TextView, so a view of another class under one of
   * these ids makes the assignment from findViewById in bind throw ClassCastException.
   */
  @NonNull
  public final TextView button0;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  @NonNull
  public final ImageView buttonBack;

  /**
   * buttonFinger is the only ImageButton field, so a plain ImageView under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final ImageButton buttonFinger;

  /**
   * Stores the references without copying and is called only from bind.
   */
  private PinCodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button0,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3,
      @NonNull TextView button4, @NonNull TextView button5, @NonNull TextView button6,
      @NonNull TextView button7, @NonNull TextView button8, @NonNull TextView button9,
      @NonNull ImageView buttonBack, @NonNull ImageButton buttonFinger) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonBack = buttonBack;
    this.buttonFinger = buttonFinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params to the inflater. Attachment is a
    // separate addView call, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pin_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCodeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before the lookup, so after a break id is exactly the id whose view was
    // null.
    missingId: {
      id = R.id.button0;
      TextView button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      TextView button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      TextView button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      TextView button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      TextView button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      TextView button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      TextView button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonFinger;
      ImageButton buttonFinger = rootView.findViewById(id);
      if (buttonFinger == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root cast can still throw
      // ClassCastException.
      return new PinCodeViewBinding((ConstraintLayout) rootView, button0, button1, button2, button3,
          button4, button5, button6, button7, button8, button9, buttonBack, buttonFinger);
    }
    // Example: with button0 to button9 present but buttonBack absent, id is R.id.buttonBack and
    // buttonFinger is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
