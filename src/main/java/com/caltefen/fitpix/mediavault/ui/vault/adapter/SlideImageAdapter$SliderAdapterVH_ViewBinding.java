/*
 * Puts the slider item's ImageView into the holder's imItem field; the lookup needs the view to
 * exist. unbind nulls the field, and a second unbind throws because target is already cleared.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class SlideImageAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
    private SlideImageAdapter.SliderAdapterVH target;

    public SlideImageAdapter$SliderAdapterVH_ViewBinding(SlideImageAdapter.SliderAdapterVH target, View source) {
        this.target = target;

        target.imItem = Utils.findRequiredViewAsType(source, R.id.im_item, "field 'imItem'", ImageView.class);
    }

    @Override
    public void unbind() {
        SlideImageAdapter.SliderAdapterVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imItem = null;
    }
}
