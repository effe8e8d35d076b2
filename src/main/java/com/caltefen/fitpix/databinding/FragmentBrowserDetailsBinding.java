/*
 * Holds typed references to the twelve views of the fragment_browser_details layout under a
 * ConstraintLayout root: an EditText, six ImageViews, two LinearLayouts, a ProgressBar, a TextView
 * and a WebView. Both inflate methods end in bind, which looks up each view by id under the root
 * and builds the binding only when every lookup succeeds. Callers either inflate the layout here
 * or pass an already inflated root to bind, then use getRoot as the view to display.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentBrowserDetailsBinding implements ViewBinding {
  /**
   * This is the top of the bound tree and the value getRoot returns. bind casts the view it is
   * given to this type, so the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor assigns each public view field once from a lookup in bind, so no field is null
   * and all of them sit inside rootView's tree.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final ImageView imBookmark;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView imFullscreen;

  @NonNull
  public final ImageView imNext;

  @NonNull
  public final ImageView imPrevious;

  @NonNull
  public final ImageView imReload;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvExitFullscreen;

  @NonNull
  public final WebView webview;

  /**
   * The constructor is private, so instances come only from bind after all twelve lookups have
   * found a view.
   */
  private FragmentBrowserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtAddress, @NonNull ImageView imBookmark, @NonNull ImageView imClose,
      @NonNull ImageView imFullscreen, @NonNull ImageView imNext, @NonNull ImageView imPrevious,
      @NonNull ImageView imReload, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llToolbar, @NonNull ProgressBar progressbar,
      @NonNull TextView tvExitFullscreen, @NonNull WebView webview) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.imBookmark = imBookmark;
    this.imClose = imClose;
    this.imFullscreen = imFullscreen;
    this.imNext = imNext;
    this.imPrevious = imPrevious;
    this.imReload = imReload;
    this.llControl = llControl;
    this.llToolbar = llToolbar;
    this.progressbar = progressbar;
    this.tvExitFullscreen = tvExitFullscreen;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the inflated root rather than the
    // parent. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_browser_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because a null one fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id naming the first view found missing, in the fixed order of the checks.
    missingId: {
      id = R.id.edt_address;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.im_bookmark;
      ImageView imBookmark = rootView.findViewById(id);
      if (imBookmark == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.im_fullscreen;
      ImageView imFullscreen = rootView.findViewById(id);
      if (imFullscreen == null) {
        break missingId;
      }

      id = R.id.im_next;
      ImageView imNext = rootView.findViewById(id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.im_previous;
      ImageView imPrevious = rootView.findViewById(id);
      if (imPrevious == null) {
        break missingId;
      }

      id = R.id.im_reload;
      ImageView imReload = rootView.findViewById(id);
      if (imReload == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_exit_fullscreen;
      TextView tvExitFullscreen = rootView.findViewById(id);
      if (tvExitFullscreen == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentBrowserDetailsBinding((ConstraintLayout) rootView, edtAddress, imBookmark,
          imClose, imFullscreen, imNext, imPrevious, imReload, llControl, llToolbar, progressbar,
          tvExitFullscreen, webview);
    }
    // For example, if edt_address and im_bookmark are found but im_close is not, the third check
    // breaks out with id set to R.id.im_close. getResourceName then gives a name such as
    // com.caltefen.fitpix:id/im_close, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
