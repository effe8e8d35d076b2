/*
 * Binds SetRecoveryQuestionActivity's question text, description, answer field and custom-question
 * field, and sends clicks on the OK button and the menu icon to its click method. The four field
 * lookups are optional and may leave nulls. The two clicked views are required and are held only
 * here, not in the activity, so unbind can remove their listeners.
 */
package com.caltefen.fitpix.mediavault.ui.resetpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class SetRecoveryQuestionActivity_ViewBinding implements Unbinder {
  private SetRecoveryQuestionActivity target;

  private View view7f0a00cd;

  private View view7f0a01ea;

  public SetRecoveryQuestionActivity_ViewBinding(SetRecoveryQuestionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetRecoveryQuestionActivity_ViewBinding(final SetRecoveryQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // An absent id leaves the field null instead of throwing, so the activity must null-check it
    // before use.
    target.tvQuestion = Utils.findOptionalViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvDescription2 = Utils.findOptionalViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    target.edtAnswer = Utils.findOptionalViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.edtCustomQuestion = Utils.findOptionalViewAsType(source, R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu, "method 'click'");
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetRecoveryQuestionActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvDescription2 = null;
    target.edtAnswer = null;
    target.edtCustomQuestion = null;

    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
  }
}
