/*
 * Binds the reset-password screen. It inflates activity_reset_password, or takes a root the caller
 * already inflated, then looks up fourteen child views by id and keeps them in final fields. Both
 * inflate overloads end in bind, and bind is the only place an instance is built, so every binding
 * has all its views set. A missing child stops bind with an exception that names the missing id.
 * Callers read the public fields and use getRoot as the view to display.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, and it must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * The three MaterialEditText fields depend on their ids pointing to views of that class, since
   * bind casts the result of findViewById when it assigns it.
   */
  @NonNull
  public final MaterialEditText edtAnswer;

  @NonNull
  public final MaterialEditText edtConfirmPass;

  @NonNull
  public final MaterialEditText edtNewPass;

  @NonNull
  public final ImageView imConfirmPasss;

  @NonNull
  public final ImageView imNewPasss;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout llConfirmQuestion;

  @NonNull
  public final ConstraintLayout llNewPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitleAnswer;

  @NonNull
  public final TextView tvTitleQuestion;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given and does no checks of its own.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull MaterialEditText edtAnswer, @NonNull MaterialEditText edtConfirmPass,
      @NonNull MaterialEditText edtNewPass, @NonNull ImageView imConfirmPasss,
      @NonNull ImageView imNewPasss, @NonNull ConstraintLayout layoutContainer,
      @NonNull ConstraintLayout llConfirmQuestion, @NonNull ConstraintLayout llNewPassword,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvQuestion,
      @NonNull TextView tvTitleAnswer, @NonNull TextView tvTitleQuestion) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAnswer = edtAnswer;
    this.edtConfirmPass = edtConfirmPass;
    this.edtNewPass = edtNewPass;
    this.imConfirmPasss = imConfirmPasss;
    this.imNewPasss = imNewPasss;
    this.layoutContainer = layoutContainer;
    this.llConfirmQuestion = llConfirmQuestion;
    this.llNewPassword = llNewPassword;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvQuestion = tvQuestion;
    this.tvTitleAnswer = tvTitleAnswer;
    this.tvTitleQuestion = tvTitleQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * attaches it later.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done below with addView, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding. rootView
   * may come from inflate or from a view the caller inflated itself.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block knows which view was missing.
    missingId: {
      // The order only decides which id is reported. If both btn_ok and tv_question are absent,
      // btn_ok is named because it is checked first.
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

      id = R.id.edt_confirm_pass;
      MaterialEditText edtConfirmPass = rootView.findViewById(id);
      if (edtConfirmPass == null) {
        break missingId;
      }

      id = R.id.edt_new_pass;
      MaterialEditText edtNewPass = rootView.findViewById(id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.im_confirm_passs;
      ImageView imConfirmPasss = rootView.findViewById(id);
      if (imConfirmPasss == null) {
        break missingId;
      }

      id = R.id.im_new_passs;
      ImageView imNewPasss = rootView.findViewById(id);
      if (imNewPasss == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_confirm_question;
      ConstraintLayout llConfirmQuestion = rootView.findViewById(id);
      if (llConfirmQuestion == null) {
        break missingId;
      }

      id = R.id.ll_new_password;
      ConstraintLayout llNewPassword = rootView.findViewById(id);
      if (llNewPassword == null) {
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

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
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

      // Reached only after all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnOk, edtAnswer,
          edtConfirmPass, edtNewPass, imConfirmPasss, imNewPasss, layoutContainer,
          llConfirmQuestion, llNewPassword, toolbar, toolbarTitle, tvQuestion, tvTitleAnswer,
          tvTitleQuestion);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in
    // id/edt_answer when edt_answer was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails at bind time
    // and not at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
