/*
 * Binds a ListGalleryFragment's views: five fields are looked up optionally, and the btn_move
 * Button is both stored and wired to onClickMove through a debouncing listener. unbind clears all
 * six fields and the listener, and a second call throws.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class ListGalleryFragment_ViewBinding implements Unbinder {
  private ListGalleryFragment target;

  private View view7f0a00cc;

  public ListGalleryFragment_ViewBinding(final ListGalleryFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks that id, so the fragment must
    // null-check rcv, loading, back, skipTv and topBar before use.
    target.rcv = Utils.findOptionalViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.back = Utils.findOptionalViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.skipTv = Utils.findOptionalViewAsType(source, R.id.skip, "field 'skipTv'", TextView.class);
    target.topBar = Utils.findOptionalViewAsType(source, R.id.topBar, "field 'topBar'", ConstraintLayout.class);
    // Only btn_move is required: a missing id throws, and castView throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'onClickMove'");
    target.btnMove = Utils.castView(view, R.id.btn_move, "field 'btnMove'", Button.class);
    // Kept so unbind can remove the listener.
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMove();
      }
    });
  }

  @Override
  public void unbind() {
    ListGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.loading = null;
    target.back = null;
    target.skipTv = null;
    target.topBar = null;
    target.btnMove = null;

    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
