/*
 * Looks up the settings rows in the fragment's root view, stores the clear-cache row in the
 * fragment and gives each row a debounced listener that passes the tapped view to the fragment's
 * click(View). Because every row goes to that one method, click must tell the rows apart by id.
 * Each view with a listener is kept in its own field so that unbind can detach it. unbind must be
 * called once, after the view tree is no longer needed: it clears the fragment's field, removes
 * every listener and drops the views, and a second call throws IllegalStateException.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

/**
 * Binds SettingFragment's clear-cache row and sends the clicks of its rows to click(View). The
 * feedback and about ids have no row on this screen, so they are bound only when present.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private SettingFragment target;

  /**
   * Kept as a plain View so that unbind can remove its listener, even though the fragment also
   * holds this row as infCleanCache.
   */
  private View viewInfClearCache;

  private View viewInfGeneral;

  private View viewInfSafe;

  private View viewInfDisguiseIcon;

  private View viewInfPrivateCamera;

  private View viewInfChangeLanguage;

  private View viewInfHelpTranslate;

  private View viewInfShare;

  private View viewInfCleanMemory;

  /**
   * Stays null when the layout has no inf_feedback view, and unbind checks for that.
   */
  private View viewInfFeedback;

  private View viewInfUninstall;

  /**
   * Like viewInfFeedback, this may stay null, and unbind then skips it.
   */
  private View viewInfAbout;

  private View viewInfAppearance;

  private View viewInfSubscription;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted description, when the id is
    // missing. A layout without this row therefore fails at bind time rather than at the first
    // tap.
    view = Utils.findRequiredView(source, R.id.inf_clear_cache, "field 'infCleanCache' and method 'click'");
    // castView throws if the found view is not a MenuItemInformation. This is the only row the
    // fragment keeps a typed reference to.
    target.infCleanCache = Utils.castView(view, R.id.inf_clear_cache, "field 'infCleanCache'", MenuItemInformation.class);
    viewInfClearCache = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, rows are bound only for their clicks, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.inf_general, "method 'click'");
    viewInfGeneral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_safe, "method 'click'");
    viewInfSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_disguise_icon, "method 'click'");
    viewInfDisguiseIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_private_camera, "method 'click'");
    viewInfPrivateCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_change_language, "method 'click'");
    viewInfChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_help_translate, "method 'click'");
    viewInfHelpTranslate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_share, "method 'click'");
    viewInfShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_clean_memory, "method 'click'");
    viewInfCleanMemory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // findViewById returns null for an absent id instead of throwing. In that case no listener is
    // set and viewInfFeedback stays null.
    view = source.findViewById(R.id.inf_feedback);
    if (view != null) {
      viewInfFeedback = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.inf_uninstall, "method 'click'");
    viewInfUninstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Optional in the same way as inf_feedback.
    view = source.findViewById(R.id.inf_about);
    if (view != null) {
      viewInfAbout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.inf_appearance, "method 'click'");
    viewInfAppearance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_subscription, "method 'click'");
    viewInfSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the fragment's field can still
    // be nulled below.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's reference lets the old view tree be collected even while the fragment
    // itself lives on.
    target.infCleanCache = null;

    // Listeners are removed because each anonymous listener captures the fragment. A view that
    // outlives this binding would otherwise keep the fragment reachable.
    viewInfClearCache.setOnClickListener(null);
    viewInfClearCache = null;
    viewInfGeneral.setOnClickListener(null);
    viewInfGeneral = null;
    viewInfSafe.setOnClickListener(null);
    viewInfSafe = null;
    viewInfDisguiseIcon.setOnClickListener(null);
    viewInfDisguiseIcon = null;
    viewInfPrivateCamera.setOnClickListener(null);
    viewInfPrivateCamera = null;
    viewInfChangeLanguage.setOnClickListener(null);
    viewInfChangeLanguage = null;
    viewInfHelpTranslate.setOnClickListener(null);
    viewInfHelpTranslate = null;
    viewInfShare.setOnClickListener(null);
    viewInfShare = null;
    viewInfCleanMemory.setOnClickListener(null);
    viewInfCleanMemory = null;
    // Only the optional rows need a null check. The constructor either set every required view or
    // threw.
    if (viewInfFeedback != null) {
      viewInfFeedback.setOnClickListener(null);
      viewInfFeedback = null;
    }
    viewInfUninstall.setOnClickListener(null);
    viewInfUninstall = null;
    if (viewInfAbout != null) {
      viewInfAbout.setOnClickListener(null);
      viewInfAbout = null;
    }
    viewInfAppearance.setOnClickListener(null);
    viewInfAppearance = null;
    viewInfSubscription.setOnClickListener(null);
    viewInfSubscription = null;
  }
}
