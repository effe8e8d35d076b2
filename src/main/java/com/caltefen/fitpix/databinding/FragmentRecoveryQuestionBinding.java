/*
 * Wraps the fragment_recovery_question layout, holding its root ConstraintLayout and ten children.
 * These are a btn_ok text view, answer and custom-question MaterialEditText fields, an im_menu
 * image, an ll_top ConstraintLayout, two description texts, a tv_question MaterialEditText and two
 * title texts. The inflate overloads create the tree and delegate to bind. bind looks up every
 * child by id in field order and constructs the holder only if all are found. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentRecoveryQuestionBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final MaterialEditText tvQuestion;

  @NonNull
  public final TextView tvTitleAnswer;

  @NonNull
  public final TextView tvTitleQuestion;

  /**
   * Private constructor. Instances exist only after bind has confirmed that every view argument is
   * non-null.
   */
  private FragmentRecoveryQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull MaterialEditText edtAnswer,
      @NonNull MaterialEditText edtCustomQuestion, @NonNull ImageView imMenu,
      @NonNull ConstraintLayout llTop, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription2, @NonNull MaterialEditText tvQuestion,
      @NonNull TextView tvTitleAnswer, @NonNull TextView tvTitleQuestion) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAnswer = edtAnswer;
    this.edtCustomQuestion = edtCustomQuestion;
    this.imMenu = imMenu;
    this.llTop = llTop;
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
  public static FragmentRecoveryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither given container params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment depends on the flag. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_recovery_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Checks stop at the first missing id. For example, if im_menu and tv_title_question are both
    // absent, im_menu is reported and the later lookups never run.
    missingId: {
      id = R.id.btn_ok;
      // btn_ok is read as a TextView, so any TextView subclass at that id, a button included,
      // satisfies the lookup.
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
      // ll_top is typed as ConstraintLayout. If the view with that id is another layout class, the
      // assignment throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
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

      id = R.id.tv_question;
      // tv_question is read as a MaterialEditText, not a plain TextView. A view with this id that
      // is not a MaterialEditText fails with ClassCastException here.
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

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentRecoveryQuestionBinding((ConstraintLayout) rootView, btnOk, edtAnswer,
          edtCustomQuestion, imMenu, llTop, tvDescription, tvDescription2, tvQuestion,
          tvTitleAnswer, tvTitleQuestion);
    }
    // getResourceName gives the "package:id/name" text of the failed lookup's id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
