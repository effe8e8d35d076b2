/*
 * Butter Knife binding: the constructor sets the fragment's mWebView from the view tree and unbind
 * clears it. A second unbind throws.
 */
package com.caltefen.fitpix.mediavault.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

/**
 * Binds the page's WebView; fragment_webview_information must hold it.
 */
public final class WebviewInformationFragment_ViewBinding implements Unbinder {
  private WebviewInformationFragment target;

  public WebviewInformationFragment_ViewBinding(WebviewInformationFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
