/*
 * Binds the main screen, whose DrawerLayout root holds a navigation view, two image views, a text
 * view and an embedded app bar layout. The app bar gets its own LayoutMainAppBarBinding. bind
 * checks each id in turn and throws a NullPointerException with the resource name of the first one
 * missing. The app bar is looked up and bound first, so a failure inside it is reported by that
 * class's bind before any other id here is checked.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding for the included app bar, not a plain view.
   */
  @NonNull
  public final LayoutMainAppBarBinding appBar;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView moreAppPhoto;

  @NonNull
  public final ImageView moreAppVideo;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView rateUS;

  /**
   * Private, so only bind constructs instances, once all lookups have passed.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LayoutMainAppBarBinding appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView moreAppPhoto,
      @NonNull ImageView moreAppVideo, @NonNull NavigationView navView,
      @NonNull AppCompatTextView rateUS) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.moreAppPhoto = moreAppPhoto;
    this.moreAppVideo = moreAppVideo;
    this.navView = navView;
    this.rateUS = rateUS;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards if asked, so bind always receives the layout's
    // own root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the app bar here means its own missing-view check runs before any of the lookups
      // below.
      LayoutMainAppBarBinding binding_appBar = LayoutMainAppBarBinding.bind(appBar);

      // A cast rather than a lookup. A root that is not a DrawerLayout throws ClassCastException
      // here, after the app bar has already been bound.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.moreAppPhoto;
      ImageView moreAppPhoto = rootView.findViewById(id);
      if (moreAppPhoto == null) {
        break missingId;
      }

      id = R.id.moreAppVideo;
      ImageView moreAppVideo = rootView.findViewById(id);
      if (moreAppVideo == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rateUS;
      AppCompatTextView rateUS = rootView.findViewById(id);
      if (rateUS == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBar, drawerLayout,
          moreAppPhoto, moreAppVideo, navView, rateUS);
    }
    // id still holds the last id assigned, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
