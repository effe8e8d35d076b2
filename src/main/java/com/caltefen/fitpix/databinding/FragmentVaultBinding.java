/*
 * Connects the vault screen's layout to typed references for its fifteen child views, held
 * alongside the ConstraintLayout root. Either inflate overload builds the layout and passes the
 * new root to bind. bind looks up each child by id and stops at the first one that is missing. A
 * missing child produces an exception that names the id, so a mismatch between layout and class
 * shows up at creation time rather than later. Once built, every public field is final and refers
 * to a view inside the tree returned by getRoot().
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.billinglib.AutoSizeTextView;
import com.caltefen.fitpix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentVaultBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(), which returns the same ConstraintLayout object
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adsBanner;

  @NonNull
  public final AppCompatImageView appearance;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout fabCamera;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final ConstraintLayout fabGallery;

  @NonNull
  public final ConstraintLayout fabOther;

  @NonNull
  public final ConstraintLayout fabUrl;

  @NonNull
  public final ConstraintLayout fabVideo;

  @NonNull
  public final AppCompatTextView imvCreate;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatImageView paywall;

  @NonNull
  public final RecyclerView rcvFolder;

  @NonNull
  public final AutoSizeTextView textView;

  @NonNull
  public final View viewOptions;

  /**
   * Private, so the only way to get an instance is through bind (directly or via inflate). That
   * guarantees every argument has already passed bind's null check.
   */
  private FragmentVaultBinding(@NonNull ConstraintLayout rootView, @NonNull View adsBanner,
      @NonNull AppCompatImageView appearance, @NonNull FloatingActionButton fab,
      @NonNull ConstraintLayout fabCamera, @NonNull LinearLayout fabContainer,
      @NonNull ConstraintLayout fabGallery, @NonNull ConstraintLayout fabOther,
      @NonNull ConstraintLayout fabUrl, @NonNull ConstraintLayout fabVideo,
      @NonNull AppCompatTextView imvCreate, @NonNull ProgressBar loading,
      @NonNull AppCompatImageView paywall, @NonNull RecyclerView rcvFolder,
      @NonNull AutoSizeTextView textView, @NonNull View viewOptions) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.appearance = appearance;
    this.fab = fab;
    this.fabCamera = fabCamera;
    this.fabContainer = fabContainer;
    this.fabGallery = fabGallery;
    this.fabOther = fabOther;
    this.fabUrl = fabUrl;
    this.fabVideo = fabVideo;
    this.imvCreate = imvCreate;
    this.loading = loading;
    this.paywall = paywall;
    this.rcvFolder = rcvFolder;
    this.textView = textView;
    this.viewOptions = viewOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate. With no parent, the root gets no layout params from a
   * container, so the caller must add it somewhere and supply params itself.
   */
  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here even when the caller asked to attach. LayoutInflater returns the
    // parent, not the new view, when attachToRoot is true, and bind needs the inflated root. The
    // parent, if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_vault, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in the shared variable before searching, so a break leaves id
    // holding the first child that was not found. Lookups run in field order, so if both adsBanner
    // and fab were missing, only adsBanner would be reported.
    missingId: {
      id = R.id.adsBanner;
      View adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.appearance;
      AppCompatImageView appearance = rootView.findViewById(id);
      if (appearance == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      ConstraintLayout fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fabContainer;
      LinearLayout fabContainer = rootView.findViewById(id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fabGallery;
      ConstraintLayout fabGallery = rootView.findViewById(id);
      if (fabGallery == null) {
        break missingId;
      }

      id = R.id.fabOther;
      ConstraintLayout fabOther = rootView.findViewById(id);
      if (fabOther == null) {
        break missingId;
      }

      id = R.id.fabUrl;
      ConstraintLayout fabUrl = rootView.findViewById(id);
      if (fabUrl == null) {
        break missingId;
      }

      id = R.id.fabVideo;
      ConstraintLayout fabVideo = rootView.findViewById(id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.imv_create;
      AppCompatTextView imvCreate = rootView.findViewById(id);
      if (imvCreate == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.paywall;
      AppCompatImageView paywall = rootView.findViewById(id);
      if (paywall == null) {
        break missingId;
      }

      id = R.id.rcv_folder;
      RecyclerView rcvFolder = rootView.findViewById(id);
      if (rcvFolder == null) {
        break missingId;
      }

      id = R.id.textView;
      AutoSizeTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_options;
      View viewOptions = rootView.findViewById(id);
      if (viewOptions == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The cast throws ClassCastException
      // if the given view is not a ConstraintLayout.
      return new FragmentVaultBinding((ConstraintLayout) rootView, adsBanner, appearance, fab,
          fabCamera, fabContainer, fabGallery, fabOther, fabUrl, fabVideo, imvCreate, loading,
          paywall, rcvFolder, textView, viewOptions);
    }
    // Turns the numeric id into its resource name, such as a package, type and entry string, so
    // the message says which view was absent. getResourceName throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
