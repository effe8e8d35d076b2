/*
 * Binds the recovery question screen, whose ConstraintLayout root holds a toolbar, title and
 * description texts, three MaterialEditText fields and an OK text view. inflate builds the tree,
 * and bind looks up twelve children by id in field order. All of them are required: the first one
 * missing stops the lookups and produces a NullPointerException carrying that id's resource name.
 * The instance only keeps the references it was constructed with.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Every public field is final and non-null, being assigned once in the private constructor from
 * lookups that bind has already checked.
 */
public final class ActivityRecoveryQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final MaterialEditText edtAnswer;

  @NonNull
  public final MaterialEditText edtCustomQuestion;

  @NonNull
  public final ImageView imMenu;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  /**
   * Typed as MaterialEditText. The element with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText tvQuestion;

  @NonNull
  public final TextView tvTitleAnswer;

  @NonNull
  public final TextView tvTitleQuestion;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityRecoveryQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull MaterialEditText edtAnswer,
      @NonNull MaterialEditText edtCustomQuestion, @NonNull ImageView imMenu,
      @NonNull ConstraintLayout llTop, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvDescription2,
      @NonNull MaterialEditText tvQuestion, @NonNull TextView tvTitleAnswer,
      @NonNull TextView tvTitleQuestion) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAnswer = edtAnswer;
    this.edtCustomQuestion = edtCustomQuestion;
    this.imMenu = imMenu;
    this.llTop = llTop;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvQuestion = tvQuestion;
    this.tvTitleAnswer = tvTitleAnswer;
    this.tvTitleQuestion = tvTitleQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the root explicitly if requested, so the returned binding
    // wraps the layout root and never the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recovery_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout or an equivalent tree; any of the twelve ids being absent
   * aborts binding.
   */
  @NonNull
  public static ActivityRecoveryQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and goes to the exception, with id left
    // at the failed lookup.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      MaterialEditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.edt_custom_question;
      MaterialEditText edtCustomQuestion = rootView.findViewById(id);
      if (edtCustomQuestion == null) {
        break missingId;
      }

      id = R.id.im_menu;
      ImageView imMenu = rootView.findViewById(id);
      if (imMenu == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_2;
      TextView tvDescription2 = rootView.findViewById(id);
      if (tvDescription2 == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if both tv_question and tv_title_answer are
      // missing, the error names tv_question, since it is checked first.
      id = R.id.tv_question;
      MaterialEditText tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title_answer;
      TextView tvTitleAnswer = rootView.findViewById(id);
      if (tvTitleAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title_question;
      TextView tvTitleQuestion = rootView.findViewById(id);
      if (tvTitleQuestion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityRecoveryQuestionBinding((ConstraintLayout) rootView, btnOk, edtAnswer,
          edtCustomQuestion, imMenu, llTop, toolbar, toolbarTitle, tvDescription, tvDescription2,
          tvQuestion, tvTitleAnswer, tvTitleQuestion);
    }
    // getResourceName maps the saved id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
