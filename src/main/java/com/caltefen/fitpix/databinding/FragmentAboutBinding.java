/*
 * Wraps the fragment_about layout in typed fields for a logo image and five menu rows. The inflate
 * overloads produce the tree and delegate to bind. bind resolves the logo and every menu row by id
 * before constructing. The root must be a LinearLayout, and any missing child aborts with an
 * exception naming it. The rows are MenuItemInformation widgets, and the logo is a
 * RoundedImageView from the makeramen rounded image library.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The logo view's class comes from the rounded image library, so the layout must declare that
   * class for this field's type to match.
   */
  @NonNull
  public final RoundedImageView imLogo;

  /**
   * The five inf fields are MenuItemInformation rows. Any click handling is attached by the
   * caller, not by this binding.
   */
  @NonNull
  public final MenuItemInformation infFeedback;

  @NonNull
  public final MenuItemInformation infHelpTranslate;

  @NonNull
  public final MenuItemInformation infPolicy;

  @NonNull
  public final MenuItemInformation infTermService;

  @NonNull
  public final MenuItemInformation infTermShare;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imLogo, @NonNull MenuItemInformation infFeedback,
      @NonNull MenuItemInformation infHelpTranslate, @NonNull MenuItemInformation infPolicy,
      @NonNull MenuItemInformation infTermService, @NonNull MenuItemInformation infTermShare) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.infFeedback = infFeedback;
    this.infHelpTranslate = infHelpTranslate;
    this.infPolicy = infPolicy;
    this.infTermService = infTermService;
    this.infTermShare = infTermShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; a fragment normally uses the three-argument
    // overload with its container instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In a fragment's view creation, the container goes in as parent and attachToParent is false,
    // because the fragment manager adds the returned root itself.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // There are six lookups in order: logo, then feedback, help-translate, policy, term-service
    // and term-share. The first null ends the search. If, for example, inf_policy and
    // inf_term_share were both absent, only inf_policy would be reported.
    missingId: {
      id = R.id.im_logo;
      RoundedImageView imLogo = rootView.findViewById(id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.inf_feedback;
      MenuItemInformation infFeedback = rootView.findViewById(id);
      if (infFeedback == null) {
        break missingId;
      }

      id = R.id.inf_help_translate;
      MenuItemInformation infHelpTranslate = rootView.findViewById(id);
      if (infHelpTranslate == null) {
        break missingId;
      }

      id = R.id.inf_policy;
      MenuItemInformation infPolicy = rootView.findViewById(id);
      if (infPolicy == null) {
        break missingId;
      }

      id = R.id.inf_term_service;
      MenuItemInformation infTermService = rootView.findViewById(id);
      if (infTermService == null) {
        break missingId;
      }

      id = R.id.inf_term_share;
      MenuItemInformation infTermShare = rootView.findViewById(id);
      if (infTermShare == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, imLogo, infFeedback, infHelpTranslate,
          infPolicy, infTermService, infTermShare);
    }
    // The id left by the last assignment before the break is resolved to its name, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
