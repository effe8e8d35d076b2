/*
 * Holds typed references to the thirty-seven views of the fragment_detail_vault layout under a
 * RelativeLayout root. These are seven ConstraintLayouts, eight ImageViews, six RelativeLayouts, a
 * Material FloatingActionButton, ten TextViews, a Guideline, a LinearLayout, a ProgressBar, a
 * RecyclerView and one plain View. inflate turns the layout into a view tree and hands its root to
 * bind. bind looks up every view by id in a fixed order and only then calls the private
 * constructor, which stores them in final public fields. If any lookup comes back empty, bind
 * throws instead of returning a partly filled binding.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDetailVaultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout's top element
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, this is assigned once in the constructor from bind's lookup and is
   * never null. Holding the binding keeps the whole view tree under rootView reachable.
   */
  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final ImageView arcAllfiles;

  @NonNull
  public final ImageView arcAudios;

  @NonNull
  public final ImageView arcDocument;

  @NonNull
  public final ImageView arcPictures;

  @NonNull
  public final ImageView arcVideos;

  @NonNull
  public final ImageView centerItem;

  @NonNull
  public final RelativeLayout containerAllFile;

  @NonNull
  public final RelativeLayout containerAudios;

  @NonNull
  public final RelativeLayout containerDocument;

  @NonNull
  public final RelativeLayout containerPictures;

  @NonNull
  public final RelativeLayout containerTakePhoto;

  @NonNull
  public final RelativeLayout containerVideos;

  /**
   * Typed as the Material FloatingActionButton, so the view with id fab must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout fabCamera;

  @NonNull
  public final ConstraintLayout fabGallery;

  @NonNull
  public final ConstraintLayout fabOther;

  @NonNull
  public final ConstraintLayout fabUrl;

  @NonNull
  public final ConstraintLayout fabVideo;

  @NonNull
  public final TextView folderName;

  /**
   * A Guideline is still a View in the tree, so it is looked up, required and held like the
   * visible views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imvGrid;

  @NonNull
  public final ImageView imvList;

  @NonNull
  public final LinearLayout lnOptions;

  @NonNull
  public final ProgressBar loading;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager on it, so those are
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcvFile;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TextView tvAllfiles;

  @NonNull
  public final TextView tvAudios;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvVideos;

  /**
   * Typed as plain View, so a view of any type with id view_options satisfies bind.
   */
  @NonNull
  public final View viewOptions;

  /**
   * Private and reached only from bind, which passes thirty-seven views already checked for null,
   * in the same order as these parameters.
   */
  private FragmentDetailVaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout actionButton, @NonNull ImageView arcAllfiles,
      @NonNull ImageView arcAudios, @NonNull ImageView arcDocument, @NonNull ImageView arcPictures,
      @NonNull ImageView arcVideos, @NonNull ImageView centerItem,
      @NonNull RelativeLayout containerAllFile, @NonNull RelativeLayout containerAudios,
      @NonNull RelativeLayout containerDocument, @NonNull RelativeLayout containerPictures,
      @NonNull RelativeLayout containerTakePhoto, @NonNull RelativeLayout containerVideos,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout fabCamera,
      @NonNull ConstraintLayout fabGallery, @NonNull ConstraintLayout fabOther,
      @NonNull ConstraintLayout fabUrl, @NonNull ConstraintLayout fabVideo,
      @NonNull TextView folderName, @NonNull Guideline guideLine, @NonNull ImageView imvGrid,
      @NonNull ImageView imvList, @NonNull LinearLayout lnOptions, @NonNull ProgressBar loading,
      @NonNull RecyclerView rcvFile, @NonNull ConstraintLayout rlTop, @NonNull TextView tvAllfiles,
      @NonNull TextView tvAudios, @NonNull TextView tvCount, @NonNull TextView tvDocument,
      @NonNull TextView tvMove, @NonNull TextView tvPictures, @NonNull TextView tvSl,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvVideos, @NonNull View viewOptions) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.arcAllfiles = arcAllfiles;
    this.arcAudios = arcAudios;
    this.arcDocument = arcDocument;
    this.arcPictures = arcPictures;
    this.arcVideos = arcVideos;
    this.centerItem = centerItem;
    this.containerAllFile = containerAllFile;
    this.containerAudios = containerAudios;
    this.containerDocument = containerDocument;
    this.containerPictures = containerPictures;
    this.containerTakePhoto = containerTakePhoto;
    this.containerVideos = containerVideos;
    this.fab = fab;
    this.fabCamera = fabCamera;
    this.fabGallery = fabGallery;
    this.fabOther = fabOther;
    this.fabUrl = fabUrl;
    this.fabVideo = fabVideo;
    this.folderName = folderName;
    this.guideLine = guideLine;
    this.imvGrid = imvGrid;
    this.imvList = imvList;
    this.lnOptions = lnOptions;
    this.loading = loading;
    this.rcvFile = rcvFile;
    this.rlTop = rlTop;
    this.tvAllfiles = tvAllfiles;
    this.tvAudios = tvAudios;
    this.tvCount = tvCount;
    this.tvDocument = tvDocument;
    this.tvMove = tvMove;
    this.tvPictures = tvPictures;
    this.tvSl = tvSl;
    this.tvTakePhoto = tvTakePhoto;
    this.tvVideos = tvVideos;
    this.viewOptions = viewOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than the parent. The
    // parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_detail_vault, parent, false);
    if (attachToParent) {
      // Attaching on request requires a non-null parent; with null, this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailVaultBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id holding the first missing
    // view's id for the error after this block. Later views are never searched once one is
    // missing.
    missingId: {
      id = R.id.action_button;
      // The found view is checked against ConstraintLayout when assigned. A view of another type
      // under this id throws ClassCastException, not the missing-view error.
      ConstraintLayout actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.arc_allfiles;
      ImageView arcAllfiles = rootView.findViewById(id);
      if (arcAllfiles == null) {
        break missingId;
      }

      id = R.id.arc_audios;
      ImageView arcAudios = rootView.findViewById(id);
      if (arcAudios == null) {
        break missingId;
      }

      id = R.id.arc_document;
      ImageView arcDocument = rootView.findViewById(id);
      if (arcDocument == null) {
        break missingId;
      }

      id = R.id.arc_pictures;
      ImageView arcPictures = rootView.findViewById(id);
      if (arcPictures == null) {
        break missingId;
      }

      id = R.id.arc_videos;
      ImageView arcVideos = rootView.findViewById(id);
      if (arcVideos == null) {
        break missingId;
      }

      id = R.id.center_item;
      ImageView centerItem = rootView.findViewById(id);
      if (centerItem == null) {
        break missingId;
      }

      id = R.id.container_all_file;
      RelativeLayout containerAllFile = rootView.findViewById(id);
      if (containerAllFile == null) {
        break missingId;
      }

      id = R.id.container_audios;
      RelativeLayout containerAudios = rootView.findViewById(id);
      if (containerAudios == null) {
        break missingId;
      }

      id = R.id.container_document;
      RelativeLayout containerDocument = rootView.findViewById(id);
      if (containerDocument == null) {
        break missingId;
      }

      id = R.id.container_pictures;
      RelativeLayout containerPictures = rootView.findViewById(id);
      if (containerPictures == null) {
        break missingId;
      }

      id = R.id.container_take_photo;
      RelativeLayout containerTakePhoto = rootView.findViewById(id);
      if (containerTakePhoto == null) {
        break missingId;
      }

      id = R.id.container_videos;
      RelativeLayout containerVideos = rootView.findViewById(id);
      if (containerVideos == null) {
        break missingId;
      }

      // These ids, through fabVideo and folderName, are camelCase names in R.id, unlike the
      // underscore ids around them. Each must match the layout's id name exactly for the lookup to
      // find it.
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      ConstraintLayout fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fabGallery;
      ConstraintLayout fabGallery = rootView.findViewById(id);
      if (fabGallery == null) {
        break missingId;
      }

      id = R.id.fabOther;
      ConstraintLayout fabOther = rootView.findViewById(id);
      if (fabOther == null) {
        break missingId;
      }

      id = R.id.fabUrl;
      ConstraintLayout fabUrl = rootView.findViewById(id);
      if (fabUrl == null) {
        break missingId;
      }

      id = R.id.fabVideo;
      ConstraintLayout fabVideo = rootView.findViewById(id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = rootView.findViewById(id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imv_grid;
      ImageView imvGrid = rootView.findViewById(id);
      if (imvGrid == null) {
        break missingId;
      }

      id = R.id.imv_list;
      ImageView imvList = rootView.findViewById(id);
      if (imvList == null) {
        break missingId;
      }

      id = R.id.ln_options;
      LinearLayout lnOptions = rootView.findViewById(id);
      if (lnOptions == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rcv_file;
      RecyclerView rcvFile = rootView.findViewById(id);
      if (rcvFile == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_allfiles;
      TextView tvAllfiles = rootView.findViewById(id);
      if (tvAllfiles == null) {
        break missingId;
      }

      id = R.id.tv_audios;
      TextView tvAudios = rootView.findViewById(id);
      if (tvAudios == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView tvDocument = rootView.findViewById(id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_pictures;
      TextView tvPictures = rootView.findViewById(id);
      if (tvPictures == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = rootView.findViewById(id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.view_options;
      // Any View subclass passes this step, since the lookup is typed only as View; only absence
      // breaks out.
      View viewOptions = rootView.findViewById(id);
      if (viewOptions == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups succeed; casting rootView to RelativeLayout
      // throws ClassCastException for any other root type.
      return new FragmentDetailVaultBinding((RelativeLayout) rootView, actionButton, arcAllfiles,
          arcAudios, arcDocument, arcPictures, arcVideos, centerItem, containerAllFile,
          containerAudios, containerDocument, containerPictures, containerTakePhoto, containerVideos,
          fab, fabCamera, fabGallery, fabOther, fabUrl, fabVideo, folderName, guideLine, imvGrid,
          imvList, lnOptions, loading, rcvFile, rlTop, tvAllfiles, tvAudios, tvCount, tvDocument,
          tvMove, tvPictures, tvSl, tvTakePhoto, tvVideos, viewOptions);
    }
    // For example, if every view up to center_item is found but container_all_file is not, id
    // holds R.id.container_all_file. The message then ends with a name like
    // com.caltefen.fitpix:id/container_all_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
