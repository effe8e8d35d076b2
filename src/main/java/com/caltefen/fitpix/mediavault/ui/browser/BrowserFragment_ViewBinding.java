/*
 * Looks up the two views BrowserFragment needs in its root view and stores them in its fields;
 * either lookup throws if the id is missing or the view has the wrong type. unbind nulls both
 * fields, and a second call throws IllegalStateException because target is already null.
 */
package com.caltefen.fitpix.mediavault.ui.browser;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.SearchViewComponent;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  @UiThread
  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    target.rcvBrowser = Utils.findRequiredViewAsType(source, R.id.rcv_browser, "field 'rcvBrowser'", RecyclerView.class);
    target.mSearchViewComponent = Utils.findRequiredViewAsType(source, R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
  }

  @Override
  public void unbind() {
    BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBrowser = null;
    target.mSearchViewComponent = null;
  }
}
