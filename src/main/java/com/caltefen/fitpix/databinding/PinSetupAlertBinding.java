/*
 * Binds the pin_setup_alert hierarchy, a ConstraintLayout root with a button btnThanks and two
 * text views, so callers reach them through typed final fields. inflate produces the hierarchy and
 * passes it to bind, which looks up the three ids in order and throws on the first missing one.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class PinSetupAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnThanks;

  /**
   * textView5 must be an AppCompatTextView, while textView7 may be any TextView; a view of the
   * wrong class under either id fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final TextView textView7;

  private PinSetupAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnThanks, @NonNull AppCompatTextView textView5,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnThanks = btnThanks;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinSetupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinSetupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach disabled so the layout root comes back; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.pin_setup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinSetupAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnThanks;
      AppCompatButton btnThanks = rootView.findViewById(id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      return new PinSetupAlertBinding((ConstraintLayout) rootView, btnThanks, textView5,
          textView7);
    }
    // Example: with btnThanks present and textView5 missing, id is R.id.textView5, textView7 is
    // not looked up, and the message carries textView5's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
