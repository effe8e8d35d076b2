/*
 * Binds AppearanceSettingFragment's views from the fragment's root view and sends clicks on both
 * radio buttons and both preview images to its click method. Only these four clicked views are
 * required; skip, btnSet and btnContainer are optional and stay null when the layout lacks them.
 * Each clicked view is also held here so unbind can clear its listener, and unbind may run just
 * once.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class AppearanceSettingFragment_ViewBinding implements Unbinder {
  private AppearanceSettingFragment target;

  private View viewRbCalculator;

  private View viewRbVault;

  private View viewImageView;

  private View viewImageView2;

  public AppearanceSettingFragment_ViewBinding(final AppearanceSettingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbCalculator, "method 'click'");
    // Throws if the view under rbCalculator is not a RadioButton; the field name differs from the
    // id.
    target.rbCalc = Utils.castView(view, R.id.rbCalculator, "field 'rbCalc'", RadioButton.class);
    viewRbCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbVault, "method 'click'");
    target.rbVault = Utils.castView(view, R.id.rbVault, "field 'rbVault'", RadioButton.class);
    viewRbVault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Optional lookups: a missing id gives null here rather than an exception.
    target.skip = Utils.findOptionalViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.btnSet = Utils.findOptionalViewAsType(source, R.id.btnSet, "field 'btnSet'", Button.class);
    target.btnContainer = Utils.findOptionalViewAsType(source, R.id.btnContainer, "field 'btnContainer'", LinearLayout.class);
    // The preview images are clickable too, so tapping either picture reaches the same click
    // method as the radio buttons.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'click'");
    target.ivCalc = Utils.castView(view, R.id.imageView, "field 'ivCalc'", ImageView.class);
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'click'");
    target.ivVault = Utils.castView(view, R.id.imageView2, "field 'ivVault'", ImageView.class);
    viewImageView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppearanceSettingFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCalc = null;
    target.rbVault = null;
    target.skip = null;
    target.btnSet = null;
    target.btnContainer = null;
    target.ivCalc = null;
    target.ivVault = null;

    // Detaches the listeners so these views stop calling into the fragment after unbinding.
    viewRbCalculator.setOnClickListener(null);
    viewRbCalculator = null;
    viewRbVault.setOnClickListener(null);
    viewRbVault = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewImageView2.setOnClickListener(null);
    viewImageView2 = null;
  }
}
