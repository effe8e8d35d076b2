/*
 * Binds the fragment_setting_general layout, exposing six MenuItemInformation rows under a
 * LinearLayout root. Both inflate overloads end in bind, so every path goes through the same
 * checks. bind searches the root's tree for each id in turn and either builds the binding with all
 * six rows or throws naming the first id absent. The binding holds only final references, set
 * once.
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
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

public final class FragmentSettingGeneralBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object given to bind, cast to LinearLayout, so a root of
   * another type throws ClassCastException after the child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemInformation infPlayVideoMode;

  @NonNull
  public final MenuItemInformation infRecycleBin;

  @NonNull
  public final MenuItemInformation infSlideshowInterval;

  @NonNull
  public final MenuItemInformation infSlideshowRandomPlay;

  @NonNull
  public final MenuItemInformation infSlideshowTransition;

  @NonNull
  public final MenuItemInformation infThemeManager;

  private FragmentSettingGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemInformation infPlayVideoMode, @NonNull MenuItemInformation infRecycleBin,
      @NonNull MenuItemInformation infSlideshowInterval,
      @NonNull MenuItemInformation infSlideshowRandomPlay,
      @NonNull MenuItemInformation infSlideshowTransition,
      @NonNull MenuItemInformation infThemeManager) {
    this.rootView = rootView;
    this.infPlayVideoMode = infPlayVideoMode;
    this.infRecycleBin = infRecycleBin;
    this.infSlideshowInterval = infSlideshowInterval;
    this.infSlideshowRandomPlay = infSlideshowRandomPlay;
    this.infSlideshowTransition = infSlideshowTransition;
    this.infThemeManager = infThemeManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no container to resolve against,
    // and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the view below; that step
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw only when some
    // lookup came back null; id then holds that lookup's id.
    missingId: {
      id = R.id.inf_play_video_mode;
      MenuItemInformation infPlayVideoMode = rootView.findViewById(id);
      if (infPlayVideoMode == null) {
        break missingId;
      }

      id = R.id.inf_recycle_bin;
      MenuItemInformation infRecycleBin = rootView.findViewById(id);
      if (infRecycleBin == null) {
        break missingId;
      }

      id = R.id.inf_slideshow_interval;
      MenuItemInformation infSlideshowInterval = rootView.findViewById(id);
      if (infSlideshowInterval == null) {
        break missingId;
      }

      id = R.id.inf_slideshow_random_play;
      MenuItemInformation infSlideshowRandomPlay = rootView.findViewById(id);
      if (infSlideshowRandomPlay == null) {
        break missingId;
      }

      id = R.id.inf_slideshow_transition;
      MenuItemInformation infSlideshowTransition = rootView.findViewById(id);
      if (infSlideshowTransition == null) {
        break missingId;
      }

      id = R.id.inf_theme_manager;
      MenuItemInformation infThemeManager = rootView.findViewById(id);
      if (infThemeManager == null) {
        break missingId;
      }

      return new FragmentSettingGeneralBinding((LinearLayout) rootView, infPlayVideoMode,
          infRecycleBin, infSlideshowInterval, infSlideshowRandomPlay, infSlideshowTransition,
          infThemeManager);
    }
    // Example: if R.id.inf_slideshow_interval is absent, the first two rows are found, the third
    // breaks out, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
