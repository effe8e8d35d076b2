/*
 * Connects five MenuItemInformation fields of GeneralSettingFragment to layout views and sends
 * clicks from six views to the fragment's click method: those five plus the theme manager row. The
 * theme manager view is held only here, for its listener, and is never assigned to a fragment
 * field. unbind clears the five fields, detaches all six listeners, and throws if the bindings
 * were already cleared.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

public final class GeneralSettingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private GeneralSettingFragment target;

  private View viewInfSlideshowTransition;

  private View viewInfRecycleBin;

  private View viewInfSlideshowRandomPlay;

  private View viewInfPlayVideoMode;

  private View viewInfSlideshowInterval;

  private View viewInfThemeManager;

  public GeneralSettingFragment_ViewBinding(final GeneralSettingFragment target, View source) {
    this.target = target;

    View view;
    // The description passed to findRequiredView is the text used in the error if the id is
    // missing; the castView call that follows names the field instead.
    view = Utils.findRequiredView(source, R.id.inf_slideshow_transition, "method 'click'");
    target.infSlideshowTransition = Utils.castView(view, R.id.inf_slideshow_transition, "field 'infSlideshowTransition'", MenuItemInformation.class);
    viewInfSlideshowTransition = view;
    // Debouncing stops a quick second tap from reaching click before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_recycle_bin, "method 'click'");
    target.infRecycleBin = Utils.castView(view, R.id.inf_recycle_bin, "field 'infRecycleBin'", MenuItemInformation.class);
    viewInfRecycleBin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_slideshow_random_play, "method 'click'");
    target.infSlideshowRandomPlay = Utils.castView(view, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay'", MenuItemInformation.class);
    viewInfSlideshowRandomPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_play_video_mode, "method 'click'");
    target.infPlayVideoMode = Utils.castView(view, R.id.inf_play_video_mode, "field 'infPlayVideoMode'", MenuItemInformation.class);
    viewInfPlayVideoMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_slideshow_interval, "method 'click'");
    target.infSlideshowInterval = Utils.castView(view, R.id.inf_slideshow_interval, "field 'infSlideshowInterval'", MenuItemInformation.class);
    viewInfSlideshowInterval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No cast or field assignment here, because only the click listener is needed, so this view's
    // type is never checked.
    view = Utils.findRequiredView(source, R.id.inf_theme_manager, "method 'click'");
    viewInfThemeManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can be cleared after the binding's own reference is
    // dropped.
    GeneralSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infSlideshowTransition = null;
    target.infRecycleBin = null;
    target.infSlideshowRandomPlay = null;
    target.infPlayVideoMode = null;
    target.infSlideshowInterval = null;

    // Six listeners are detached, though only five fragment fields were cleared above.
    viewInfSlideshowTransition.setOnClickListener(null);
    viewInfSlideshowTransition = null;
    viewInfRecycleBin.setOnClickListener(null);
    viewInfRecycleBin = null;
    viewInfSlideshowRandomPlay.setOnClickListener(null);
    viewInfSlideshowRandomPlay = null;
    viewInfPlayVideoMode.setOnClickListener(null);
    viewInfPlayVideoMode = null;
    viewInfSlideshowInterval.setOnClickListener(null);
    viewInfSlideshowInterval = null;
    viewInfThemeManager.setOnClickListener(null);
    viewInfThemeManager = null;
  }
}
