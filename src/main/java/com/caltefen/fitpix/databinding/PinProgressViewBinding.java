/*
 * Binds the pin_progress_view hierarchy: a LinearLayout root, eight plain View fields named pass11
 * to pass14 and pass21 to pass24, and two inner LinearLayouts. inflate creates the hierarchy and
 * hands its root to bind. bind resolves the ten children by id in field order and builds the
 * binding, or throws naming the first absent id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class PinProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pass fields are typed as View, so any widget class under these ids is accepted and only
   * presence is checked.
   */
  @NonNull
  public final View pass11;

  @NonNull
  public final View pass12;

  @NonNull
  public final View pass13;

  @NonNull
  public final View pass14;

  @NonNull
  public final View pass21;

  @NonNull
  public final View pass22;

  @NonNull
  public final View pass23;

  @NonNull
  public final View pass24;

  /**
   * passLayout and passLayoutBottom are looked up by id like the others, unlike the root, which is
   * only cast.
   */
  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final LinearLayout passLayoutBottom;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private PinProgressViewBinding(@NonNull LinearLayout rootView, @NonNull View pass11,
      @NonNull View pass12, @NonNull View pass13, @NonNull View pass14, @NonNull View pass21,
      @NonNull View pass22, @NonNull View pass23, @NonNull View pass24,
      @NonNull LinearLayout passLayout, @NonNull LinearLayout passLayoutBottom) {
    this.rootView = rootView;
    this.pass11 = pass11;
    this.pass12 = pass12;
    this.pass13 = pass13;
    this.pass14 = pass14;
    this.pass21 = pass21;
    this.pass22 = pass22;
    this.pass23 = pass23;
    this.pass24 = pass24;
    this.passLayout = passLayout;
    this.passLayoutBottom = passLayoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachment is left to addView; a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.pin_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // There are ten lookups in all, and any null skips every later one.
    missingId: {
      id = R.id.pass11;
      View pass11 = rootView.findViewById(id);
      if (pass11 == null) {
        break missingId;
      }

      id = R.id.pass12;
      View pass12 = rootView.findViewById(id);
      if (pass12 == null) {
        break missingId;
      }

      id = R.id.pass13;
      View pass13 = rootView.findViewById(id);
      if (pass13 == null) {
        break missingId;
      }

      id = R.id.pass14;
      View pass14 = rootView.findViewById(id);
      if (pass14 == null) {
        break missingId;
      }

      id = R.id.pass21;
      View pass21 = rootView.findViewById(id);
      if (pass21 == null) {
        break missingId;
      }

      id = R.id.pass22;
      View pass22 = rootView.findViewById(id);
      if (pass22 == null) {
        break missingId;
      }

      id = R.id.pass23;
      View pass23 = rootView.findViewById(id);
      if (pass23 == null) {
        break missingId;
      }

      id = R.id.pass24;
      View pass24 = rootView.findViewById(id);
      if (pass24 == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = rootView.findViewById(id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.pass_layout_bottom;
      LinearLayout passLayoutBottom = rootView.findViewById(id);
      if (passLayoutBottom == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new PinProgressViewBinding((LinearLayout) rootView, pass11, pass12, pass13, pass14,
          pass21, pass22, pass23, pass24, passLayout, passLayoutBottom);
    }
    // Example: if pass11 to pass14 exist but pass21 is missing, the throw names pass21 even if
    // pass22 onward are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
