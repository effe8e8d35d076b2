/*
 * Connects a MenuItemInformation's annotated fields to its child views and later disconnects them.
 * The constructor looks up each id under the source view and writes the typed result into the
 * target's field; unbind clears them all and can run only once.
 */
package com.caltefen.fitpix.mediavault.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class MenuItemInformation_ViewBinding implements Unbinder {
  private MenuItemInformation target;

  public MenuItemInformation_ViewBinding(MenuItemInformation target) {
    // The one-argument form searches the target's own children.
    this(target, target);
  }

  public MenuItemInformation_ViewBinding(MenuItemInformation target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // text names the field in that error.
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.imSubcription = Utils.findRequiredViewAsType(source, R.id.im_subcription, "field 'imSubcription'", ImageView.class);
    target.swCheck = Utils.findRequiredViewAsType(source, R.id.sw_check, "field 'swCheck'", SwitchCompat.class);
    target.imIconSub = Utils.findRequiredViewAsType(source, R.id.im_icon_sub, "field 'imIconSub'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    MenuItemInformation target = this.target;
    // Clearing the target first makes a second unbind fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvSub = null;
    target.tvGroupTitle = null;
    target.imSubcription = null;
    target.swCheck = null;
    target.imIconSub = null;
    target.divider = null;
  }
}
