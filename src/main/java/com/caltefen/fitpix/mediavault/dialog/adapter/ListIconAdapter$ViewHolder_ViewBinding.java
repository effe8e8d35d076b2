/*
 * Assigns the RoundedImageView with id im_icon to a ListIconAdapter.ViewHolder and clears it again
 * on unbind. ButterKnife.bind(holder, itemView) finds this class by the holder's binary name,
 * which includes the dollar sign, plus _ViewBinding. A missing or differently typed im_icon view
 * throws during binding.
 */
package com.caltefen.fitpix.mediavault.dialog.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListIconAdapter.ViewHolder target;

  @UiThread
  public ListIconAdapter$ViewHolder_ViewBinding(ListIconAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListIconAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIcon = null;
  }
}
