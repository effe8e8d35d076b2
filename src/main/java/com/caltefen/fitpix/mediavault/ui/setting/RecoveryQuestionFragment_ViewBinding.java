/*
 * Connects the recovery-question layout to its fragment. The constructor finds the question and
 * description text views and the two input fields in the inflated source view, and assigns them to
 * the fragment's fields. It then sends clicks on the OK button and the menu icon to the fragment's
 * single click method. unbind undoes all of this and works only once per binding.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RecoveryQuestionFragment_ViewBinding implements Unbinder {
  private RecoveryQuestionFragment target;

  /**
   * Kept only so unbind can remove this view's listener later.
   */
  private View viewBtnOk;

  private View viewImMenu;

  public RecoveryQuestionFragment_ViewBinding(final RecoveryQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or is of another type, so the layout
    // must contain all four views.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.edtCustomQuestion = Utils.findRequiredViewAsType(source, R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
    // Both clickable views call the same target.click, so that method must tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    viewBtnOk = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu, "method 'click'");
    viewImMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecoveryQuestionFragment target = this.target;
    // The first unbind nulls target, so any second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvDescription2 = null;
    target.edtAnswer = null;
    target.edtCustomQuestion = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewImMenu.setOnClickListener(null);
    viewImMenu = null;
  }
}
