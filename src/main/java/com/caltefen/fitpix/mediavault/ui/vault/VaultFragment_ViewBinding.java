/*
 * Binds VaultFragment's views: four are looked up optionally, and ten clickable views are
 * required, stored in typed fields and each given a debouncing listener that calls target.onClick
 * with the clicked view. Because one handler serves all ten, onClick must tell them apart by the
 * view it receives. unbind must run once: it clears every field, then detaches each of the ten
 * listeners, and a second call throws.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class VaultFragment_ViewBinding implements Unbinder {
  private VaultFragment target;

  /**
   * Each of these ten fields holds one clickable view so unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View view7f0a01fa;

  private View view7f0a0194;

  private View view7f0a0195;

  private View view7f0a0197;

  private View view7f0a0199;

  private View view7f0a0198;

  private View view7f0a019a;

  private View view7f0a0418;

  private View view7f0a00a5;

  private View view7f0a02ee;

  /**
   * Every required lookup below throws if its id is absent, and each castView throws if the view
   * is not the stated type. A layout change that drops or retypes one of these views therefore
   * fails at binding.
   */
  public VaultFragment_ViewBinding(final VaultFragment target, View source) {
    this.target = target;

    View view;
    // rcvFolder and loading are optional and stay null when the layout lacks them.
    target.rcvFolder = Utils.findOptionalViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imv_create, "method 'onClick'");
    target.imvCreate = Utils.castView(view, R.id.imv_create, "field 'imvCreate'", TextView.class);
    view7f0a01fa = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // and re-enabled. It passes the clicked view on so the shared onClick can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f0a0194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five fab* views other than fab are bound as ConstraintLayout; fab itself is a
    // FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fabCamera, "method 'onClick'");
    target.fabCamera = Utils.castView(view, R.id.fabCamera, "field 'fabCamera'", ConstraintLayout.class);
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabGallery, "method 'onClick'");
    target.fabGallery = Utils.castView(view, R.id.fabGallery, "field 'fabGallery'", ConstraintLayout.class);
    view7f0a0197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabUrl, "method 'onClick'");
    target.fabUrl = Utils.castView(view, R.id.fabUrl, "field 'fabUrl'", ConstraintLayout.class);
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabOther, "method 'onClick'");
    target.fabOther = Utils.castView(view, R.id.fabOther, "field 'fabOther'", ConstraintLayout.class);
    view7f0a0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabVideo, "method 'onClick'");
    target.fabVideo = Utils.castView(view, R.id.fabVideo, "field 'fabVideo'", ConstraintLayout.class);
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_options, "method 'onClick'");
    // view_options is kept as a plain View, so it needs no cast and accepts any view type in the
    // layout.
    target.viewOptions = view;
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fabContainer and adsBanner are optional LinearLayouts and may be null.
    target.fabContainer = Utils.findOptionalViewAsType(source, R.id.fabContainer, "field 'fabContainer'", LinearLayout.class);
    target.adsBanner = Utils.findOptionalViewAsType(source, R.id.adsBanner, "field 'adsBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.appearance, "method 'onClick'");
    target.appearance = Utils.castView(view, R.id.appearance, "field 'appearance'", ImageView.class);
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paywall, "method 'onClick'");
    // Stored in the field paywallIcon, whose name differs from the id paywall.
    target.paywallIcon = Utils.castView(view, R.id.paywall, "field 'paywallIcon'", ImageView.class);
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.rcvFolder = null;
    target.loading = null;
    target.imvCreate = null;
    target.fab = null;
    target.fabCamera = null;
    target.fabGallery = null;
    target.fabUrl = null;
    target.fabOther = null;
    target.fabVideo = null;
    target.viewOptions = null;
    target.fabContainer = null;
    target.adsBanner = null;
    target.appearance = null;
    target.paywallIcon = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
    view7f0a0194.setOnClickListener(null);
    view7f0a0194 = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
  }
}
