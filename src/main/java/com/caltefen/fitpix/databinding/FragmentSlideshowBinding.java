/*
 * Binds the fragment_slideshow layout: a ConstraintLayout root holding a SliderView from the
 * autoimageslider library and a Toolbar. inflate builds the tree and calls bind. bind finds both
 * children by id, throws naming the first one absent, and otherwise returns a binding with final
 * references to them.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentSlideshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final Toolbar toolbarFrm;

  private FragmentSlideshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderView imageSlider, @NonNull Toolbar toolbarFrm) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.toolbarFrm = toolbarFrm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideshowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // imageSlider is checked before toolbar_frm. If both are missing, the message names
    // imageSlider; if only the toolbar is missing, id holds R.id.toolbar_frm at the break.
    missingId: {
      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.toolbar_frm;
      Toolbar toolbarFrm = rootView.findViewById(id);
      if (toolbarFrm == null) {
        break missingId;
      }

      return new FragmentSlideshowBinding((ConstraintLayout) rootView, imageSlider, toolbarFrm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
