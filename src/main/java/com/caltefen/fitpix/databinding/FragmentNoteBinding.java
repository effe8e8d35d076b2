/*
 * Wraps the fragment_note layout: a root ConstraintLayout holding two floating action buttons,
 * grid and list image views, a toolbar with a title, a search component, a note RecyclerView,
 * container layouts and an empty-state text. inflate creates the tree from the layout and passes
 * it to bind. bind resolves all eleven children by id, in the same order as the fields. The
 * resulting object only hands out references, keeping no state beyond the views found at bind
 * time. A missing view stops construction with a NullPointerException naming that view's id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.caltefen.fitpix.mediavault.widget.SearchViewComponent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabConfirmDelete;

  @NonNull
  public final FloatingActionButton fabCreatNote;

  @NonNull
  public final ImageView imvGrid;

  @NonNull
  public final ImageView imvList;

  @NonNull
  public final RelativeLayout llToolbar;

  @NonNull
  public final RecyclerView rcvNote;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final SearchViewComponent searchViewComponent;

  @NonNull
  public final Toolbar toolbarFrm;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNoNote;

  /**
   * Private constructor. bind is the only place instances are made, so every field is non-null
   * once it runs.
   */
  private FragmentNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabConfirmDelete,
      @NonNull FloatingActionButton fabCreatNote, @NonNull ImageView imvGrid,
      @NonNull ImageView imvList, @NonNull RelativeLayout llToolbar,
      @NonNull RecyclerView rcvNote, @NonNull LinearLayout rlTop,
      @NonNull SearchViewComponent searchViewComponent, @NonNull Toolbar toolbarFrm,
      @NonNull TextView toolbarTitle, @NonNull TextView tvNoNote) {
    this.rootView = rootView;
    this.fabConfirmDelete = fabConfirmDelete;
    this.fabCreatNote = fabCreatNote;
    this.imvGrid = imvGrid;
    this.imvList = imvList;
    this.llToolbar = llToolbar;
    this.rcvNote = rcvNote;
    this.rlTop = rlTop;
    this.searchViewComponent = searchViewComponent;
    this.toolbarFrm = toolbarFrm;
    this.toolbarTitle = toolbarTitle;
    this.tvNoNote = tvNoNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come only from the layout file and it is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachment is decided by the flag below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both
    // fab_confirm_delete and tv_no_note are absent, the exception names fab_confirm_delete and
    // tv_no_note is never checked.
    missingId: {
      id = R.id.fab_confirm_delete;
      FloatingActionButton fabConfirmDelete = rootView.findViewById(id);
      if (fabConfirmDelete == null) {
        break missingId;
      }

      id = R.id.fab_creat_note;
      FloatingActionButton fabCreatNote = rootView.findViewById(id);
      if (fabCreatNote == null) {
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

      id = R.id.ll_toolbar;
      RelativeLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_note;
      RecyclerView rcvNote = rootView.findViewById(id);
      if (rcvNote == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.searchViewComponent;
      // SearchViewComponent is an app-defined view. If the view with this id is not that class,
      // the generic findViewById result throws ClassCastException on assignment, which is a
      // different error from the missing-view one.
      SearchViewComponent searchViewComponent = rootView.findViewById(id);
      if (searchViewComponent == null) {
        break missingId;
      }

      id = R.id.toolbar_frm;
      // Both this lookup and toolbar_title search the whole tree under rootView, so it does not
      // matter which container holds them.
      Toolbar toolbarFrm = rootView.findViewById(id);
      if (toolbarFrm == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_note;
      TextView tvNoNote = rootView.findViewById(id);
      if (tvNoNote == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentNoteBinding((ConstraintLayout) rootView, fabConfirmDelete, fabCreatNote,
          imvGrid, imvList, llToolbar, rcvNote, rlTop, searchViewComponent, toolbarFrm,
          toolbarTitle, tvNoNote);
    }
    // getResourceName converts the int id into its "package:id/name" text for the message. It can
    // itself throw Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
