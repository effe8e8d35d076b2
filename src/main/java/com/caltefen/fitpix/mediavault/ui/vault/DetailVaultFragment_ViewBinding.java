/*
 * Wires DetailVaultFragment's folder screen. Eighteen views are stored in the fragment's fields,
 * and fourteen views get a debounced listener that forwards the tapped view to onClick(View),
 * which therefore has to switch on the view id. A view that is both stored and clickable is looked
 * up once and then cast, so one lookup serves both purposes. Each clickable view is also kept in a
 * field of this class so unbind can remove its listener. unbind nulls the fragment's fields first,
 * then detaches and drops the listeners, and throws if called twice.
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

/**
 * Binds the folder screen. Every clickable view, the add options among them, routes to the single
 * onClick(View).
 */
public final class DetailVaultFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check in unbind relies on that.
   */
  private DetailVaultFragment target;

  /**
   * This field and the thirteen after it each keep one clickable view for unbind. The four arc_*
   * views have no field in the fragment, so these fields are their only references here.
   */
  private View viewActionButton;

  private View viewImvList;

  private View viewImvGrid;

  private View viewFab;

  private View viewFabVideo;

  private View viewFabUrl;

  private View viewFabGallery;

  private View viewFabCamera;

  private View viewFabOther;

  private View viewViewOptions;

  private View viewArcAudios;

  private View viewArcVideos;

  private View viewArcDocument;

  private View viewArcAllfiles;

  public DetailVaultFragment_ViewBinding(final DetailVaultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws IllegalStateException when
    // the id is absent or the view has another type.
    target.tvSL = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSL'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // For a view that is both stored and clicked, findRequiredView finds it once and castView
    // types it. Both messages name the field and the method, so a failure says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'buttonAction' and method 'onClick'");
    target.buttonAction = Utils.castView(view, R.id.action_button, "field 'buttonAction'", ConstraintLayout.class);
    viewActionButton = view;
    // The debouncing base lets a click through only while clicks are enabled and re-enables them
    // on the main thread afterwards. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.folderName = Utils.findRequiredViewAsType(source, R.id.folderName, "field 'folderName'", TextView.class);
    target.lnOptions = Utils.findRequiredViewAsType(source, R.id.ln_options, "field 'lnOptions'", LinearLayout.class);
    // imv_list and imv_grid both call the same onClick, so the fragment can tell them apart only
    // by id.
    view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'onClick'");
    target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
    viewImvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'onClick'");
    target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
    viewImvGrid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
    // fab and the five option views after it all reach the same onClick. Adding an option means
    // adding a lookup here and a new id case there.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabVideo, "field 'fabVideo' and method 'onClick'");
    target.fabVideo = Utils.castView(view, R.id.fabVideo, "field 'fabVideo'", ConstraintLayout.class);
    viewFabVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabUrl, "field 'fabUrl' and method 'onClick'");
    target.fabUrl = Utils.castView(view, R.id.fabUrl, "field 'fabUrl'", ConstraintLayout.class);
    viewFabUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabGallery, "field 'fabGallery' and method 'onClick'");
    target.fabGallery = Utils.castView(view, R.id.fabGallery, "field 'fabGallery'", ConstraintLayout.class);
    viewFabGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabCamera, "field 'fabCamera' and method 'onClick'");
    target.fabCamera = Utils.castView(view, R.id.fabCamera, "field 'fabCamera'", ConstraintLayout.class);
    viewFabCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabOther, "field 'fabOther' and method 'onClick'");
    target.fabOther = Utils.castView(view, R.id.fabOther, "field 'fabOther'", ConstraintLayout.class);
    viewFabOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_options, "field 'viewOptions' and method 'onClick'");
    // view_options is stored as a plain View with no cast, so the layout may give it any view
    // type.
    target.viewOptions = view;
    viewViewOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerItem = Utils.findRequiredViewAsType(source, R.id.center_item, "field 'centerItem'", ImageView.class);
    // The arc_* views are bound for clicks only. Their message names just the method because no
    // field receives them.
    view = Utils.findRequiredView(source, R.id.arc_audios, "method 'onClick'");
    viewArcAudios = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arc_videos, "method 'onClick'");
    viewArcVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arc_document, "method 'onClick'");
    viewArcDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arc_allfiles, "method 'onClick'");
    viewArcAllfiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of unbind still reach
    // the fragment.
    DetailVaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first so it keeps no views of the old layout. Any fragment
    // code that runs later will see null.
    target.tvSL = null;
    target.loading = null;
    target.buttonAction = null;
    target.tvMove = null;
    target.tvCount = null;
    target.folderName = null;
    target.lnOptions = null;
    target.imvList = null;
    target.imvGrid = null;
    target.rcvFile = null;
    target.fab = null;
    target.fabVideo = null;
    target.fabUrl = null;
    target.fabGallery = null;
    target.fabCamera = null;
    target.fabOther = null;
    target.viewOptions = null;
    target.centerItem = null;

    // Each listener captures the fragment, so it is removed here. None of these needs a null
    // check, because the constructor either set all fourteen views or threw.
    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
    viewImvList.setOnClickListener(null);
    viewImvList = null;
    viewImvGrid.setOnClickListener(null);
    viewImvGrid = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewFabVideo.setOnClickListener(null);
    viewFabVideo = null;
    viewFabUrl.setOnClickListener(null);
    viewFabUrl = null;
    viewFabGallery.setOnClickListener(null);
    viewFabGallery = null;
    viewFabCamera.setOnClickListener(null);
    viewFabCamera = null;
    viewFabOther.setOnClickListener(null);
    viewFabOther = null;
    viewViewOptions.setOnClickListener(null);
    viewViewOptions = null;
    viewArcAudios.setOnClickListener(null);
    viewArcAudios = null;
    viewArcVideos.setOnClickListener(null);
    viewArcVideos = null;
    viewArcDocument.setOnClickListener(null);
    viewArcDocument = null;
    viewArcAllfiles.setOnClickListener(null);
    viewArcAllfiles = null;
  }
}
