/*
 * Wraps the fragment_browser layout in typed fields for a results list and a search widget. The
 * inflate overloads create the tree and route it through bind. bind checks both children on a
 * LinearLayout root before building the binding.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.caltefen.fitpix.mediavault.widget.SearchViewComponent;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvBrowser;

  /**
   * The search widget is the app's own SearchViewComponent class, found by the id
   * searchViewComponent.
   */
  @NonNull
  public final SearchViewComponent searchViewComponent;

  private FragmentBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvBrowser, @NonNull SearchViewComponent searchViewComponent) {
    this.rootView = rootView;
    this.rcvBrowser = rcvBrowser;
    this.searchViewComponent = searchViewComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent means no container-specific layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // If rcv_browser is missing, the search widget is never looked up and the error names
    // rcv_browser.
    missingId: {
      id = R.id.rcv_browser;
      RecyclerView rcvBrowser = rootView.findViewById(id);
      if (rcvBrowser == null) {
        break missingId;
      }

      id = R.id.searchViewComponent;
      SearchViewComponent searchViewComponent = rootView.findViewById(id);
      if (searchViewComponent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new FragmentBrowserBinding((LinearLayout) rootView, rcvBrowser, searchViewComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
