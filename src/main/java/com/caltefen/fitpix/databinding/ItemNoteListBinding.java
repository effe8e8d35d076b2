/*
 * Binds the item_note_list layout's views to typed fields: a RelativeLayout selection container, a
 * LinearLayout named llMain, a selection radio button and content, time and title texts, all under
 * a ConstraintLayout root. Both inflate overloads end in bind, which resolves the six children
 * once in a fixed order and builds a holder whose final fields can be reused. A missing child
 * makes bind throw a NullPointerException that names it.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class ItemNoteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerSelect;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton rdSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerSelect, @NonNull LinearLayout llMain,
      @NonNull RadioButton rdSelect, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerSelect = containerSelect;
    this.llMain = llMain;
    this.rdSelect = rdSelect;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the root and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent turns the root's layout attributes into params, while false leaves
    // attaching to the conditional addView.
    View root = inflater.inflate(R.layout.item_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so the first gap decides the error. If rd_select is
    // missing, for example, the break carries R.id.rd_select, and tv_content, tv_time and tv_title
    // are never searched.
    missingId: {
      id = R.id.container_select;
      RelativeLayout containerSelect = rootView.findViewById(id);
      if (containerSelect == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rd_select;
      RadioButton rdSelect = rootView.findViewById(id);
      if (rdSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child passed here has been checked for null. The root itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ItemNoteListBinding((ConstraintLayout) rootView, containerSelect, llMain, rdSelect,
          tvContent, tvTime, tvTitle);
    }
    // Converts the missing id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
