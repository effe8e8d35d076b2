/*
 * Binds SlideShowFragment's toolbar and image slider with optional lookups, so either field is
 * null when the layout lacks its id and the fragment must check before use. unbind clears both
 * fields and throws on a second call.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.smarteist.autoimageslider.SliderView;

public final class SlideShowFragment_ViewBinding implements Unbinder {
  private SlideShowFragment target;

  public SlideShowFragment_ViewBinding(SlideShowFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    target.mSliderView = Utils.findOptionalViewAsType(source, R.id.imageSlider, "field 'mSliderView'", SliderView.class);
  }

  @Override
  public void unbind() {
    SlideShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSliderView = null;
  }
}
