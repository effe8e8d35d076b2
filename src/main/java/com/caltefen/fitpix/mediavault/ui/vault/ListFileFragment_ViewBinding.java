/*
 * Binds a ListFileFragment's views from its layout: the RecyclerView and ProgressBar fields, plus
 * a click on btn_move that a debouncing listener routes to onClickMove. unbind may run only once;
 * it clears those fields and removes the listener, so the fragment no longer holds the views.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class ListFileFragment_ViewBinding implements Unbinder {
  private ListFileFragment target;

  private View view7f0a00cc;

  public ListFileFragment_ViewBinding(final ListFileFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is of another type, so a layout
    // without rcv or loading fails here and not later.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'onClickMove'");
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
    ListFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.loading = null;

    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
