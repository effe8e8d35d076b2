/*
 * Binds the PIN-entry layout, whose ConstraintLayout root holds a guideline, the PIN code and
 * progress widgets, and a prompt text. bind is reached either through inflate here or from
 * ActivityCalculatorBinding.bind when this layout is embedded in the calculator screen. It checks
 * four children by id and throws a NullPointerException naming the first one missing.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.caltefen.fitpix.mediavault.widget.PinCodeView;
import com.caltefen.fitpix.mediavault.widget.PinProgressView;

public final class ActivityCalculatorPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, also exposed publicly.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PinCodeView pinCodeView;

  @NonNull
  public final PinProgressView pinProgressView;

  @NonNull
  public final TextView txtEnterPin;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private ActivityCalculatorPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull PinCodeView pinCodeView, @NonNull PinProgressView pinProgressView,
      @NonNull TextView txtEnterPin) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.pinCodeView = pinCodeView;
    this.pinProgressView = pinProgressView;
    this.txtEnterPin = txtEnterPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so the returned binding always wraps the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_calculator_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by id, so it cannot be missing. A root of another type
      // throws ClassCastException here, before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The remaining lookups run in field order; the first null one stops the block and leaves
      // its id in id for the message.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      PinCodeView pinCodeView = rootView.findViewById(id);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.pinProgressView;
      PinProgressView pinProgressView = rootView.findViewById(id);
      if (pinProgressView == null) {
        break missingId;
      }

      id = R.id.txtEnterPin;
      TextView txtEnterPin = rootView.findViewById(id);
      if (txtEnterPin == null) {
        break missingId;
      }

      return new ActivityCalculatorPinBinding((ConstraintLayout) rootView, container, guideline,
          pinCodeView, pinProgressView, txtEnterPin);
    }
    // Converts the saved id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
