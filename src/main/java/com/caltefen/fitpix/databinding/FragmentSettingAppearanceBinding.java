/*
 * Holds direct references to the views of the fragment_setting_appearance layout, so callers reach
 * them without their own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each required child by id and throws at the first one absent; otherwise it
 * passes them all to the private constructor. All fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentSettingAppearanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final AppCompatButton btnSet;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatRadioButton rbCalculator;

  @NonNull
  public final AppCompatRadioButton rbVault;

  @NonNull
  public final TextView skip;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so bind is the only way to build one, and bind has already confirmed that every
   * argument is non-null.
   */
  private FragmentSettingAppearanceBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnContainer, @NonNull AppCompatButton btnSet,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull AppCompatRadioButton rbCalculator, @NonNull AppCompatRadioButton rbVault,
      @NonNull TextView skip, @NonNull AppCompatTextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnSet = btnSet;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.rbCalculator = rbCalculator;
    this.rbVault = rbVault;
    this.skip = skip;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true: the parent still supplies layout
    // params, and the next step does the adding. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAppearanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block while id still holds the id that was not found;
    // only a full pass reaches the return inside. Checks run in field order, so if both
    // rbCalculator and skip are missing, only rbCalculator is reported.
    missingId: {
      id = R.id.btnContainer;
      LinearLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnSet;
      AppCompatButton btnSet = rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rbCalculator;
      AppCompatRadioButton rbCalculator = rootView.findViewById(id);
      if (rbCalculator == null) {
        break missingId;
      }

      id = R.id.rbVault;
      AppCompatRadioButton rbVault = rootView.findViewById(id);
      if (rbVault == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children are found, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentSettingAppearanceBinding((ScrollView) rootView, btnContainer, btnSet,
          imageView, imageView2, rbCalculator, rbVault, skip, textView2, textView3, textView4,
          textView6);
    }
    // Example: if R.id.btnSet is absent, id still equals R.id.btnSet here, and getResourceName
    // gives its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
