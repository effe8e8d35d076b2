/*
 * Connects a ResetPasswordActivity to its layout. The constructor looks up views under a root
 * view, stores them in the activity's fields, and sends clicks on the two eye icons and the OK
 * button to the activity's click method. Optional lookups leave a field null when the layout lacks
 * that id, while required lookups throw. Each clicked view is also kept here so unbind can detach
 * its listener. unbind works once; calling it again throws.
 */
package com.caltefen.fitpix.mediavault.ui.resetpass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f0a01eb;

  private View view7f0a01e3;

  private View view7f0a00cd;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches the whole window through its decor view, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findOptionalViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.edtAnswer = Utils.findOptionalViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    // Plain findViewById: a missing view leaves the field null with no error, unlike the required
    // lookups below.
    target.llConfirmQuestion = source.findViewById(R.id.ll_confirm_question);
    target.llNewPassword = source.findViewById(R.id.ll_new_password);
    // Required lookup that throws with a message naming the click method if the layout has no such
    // view; castView then also throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.im_new_passs, "method 'click'");
    target.imNewPass = Utils.castView(view, R.id.im_new_passs, "field 'imNewPass'", ImageView.class);
    view7f0a01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_confirm_passs, "method 'click'");
    target.imConfirmPasss = Utils.castView(view, R.id.im_confirm_passs, "field 'imConfirmPasss'", ImageView.class);
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.edtNewPass = Utils.findOptionalViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtConfirmPass = Utils.findOptionalViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.edtAnswer = null;
    target.llConfirmQuestion = null;
    target.llNewPassword = null;
    target.imNewPass = null;
    target.imConfirmPasss = null;
    target.edtNewPass = null;
    target.edtConfirmPass = null;

    // These fields are never null here, because the constructor's required lookups either set them
    // or threw.
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
  }
}
