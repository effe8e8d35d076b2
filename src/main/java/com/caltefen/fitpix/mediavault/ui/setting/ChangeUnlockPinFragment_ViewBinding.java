/*
 * Binds ChangeUnlockPinFragment's three eye icons and three password fields from a root view, and
 * sends clicks on the eye icons and the Done button to its click method. Every lookup here is
 * required, so a layout that lacks any of these ids, or holds a view of the wrong class, throws at
 * bind time. The four clicked views are kept so unbind can remove their listeners; unbind may be
 * called once.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class ChangeUnlockPinFragment_ViewBinding implements Unbinder {
  private ChangeUnlockPinFragment target;

  private View viewBtnDone;

  private View viewImOriginPasss;

  private View viewImNewPasss;

  private View viewImConfirmPasss;

  public ChangeUnlockPinFragment_ViewBinding(final ChangeUnlockPinFragment target, View source) {
    this.target = target;

    View view;
    // The message names both field and method because this id serves as both; it appears in the
    // exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.im_origin_passs, "field 'imOriginPasss' and method 'click'");
    target.imOriginPasss = Utils.castView(view, R.id.im_origin_passs, "field 'imOriginPasss'", ImageView.class);
    viewImOriginPasss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_new_passs, "field 'imNewPass' and method 'click'");
    target.imNewPass = Utils.castView(view, R.id.im_new_passs, "field 'imNewPass'", ImageView.class);
    viewImNewPasss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_confirm_passs, "field 'imConfirmPasss' and method 'click'");
    target.imConfirmPasss = Utils.castView(view, R.id.im_confirm_passs, "field 'imConfirmPasss'", ImageView.class);
    viewImConfirmPasss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Required lookups with a type check: each throws if the view is absent or not an EditText.
    target.edtOriginPass = Utils.findRequiredViewAsType(source, R.id.edt_origin_pass, "field 'edtOriginPass'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    // Done has no field in the fragment, so its view is held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'click'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUnlockPinFragment target = this.target;
    // target is nulled first, so a second call fails here rather than reaching the listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imOriginPasss = null;
    target.imNewPass = null;
    target.imConfirmPasss = null;
    target.edtOriginPass = null;
    target.edtNewPass = null;
    target.edtConfirmPass = null;

    viewImOriginPasss.setOnClickListener(null);
    viewImOriginPasss = null;
    viewImNewPasss.setOnClickListener(null);
    viewImNewPasss = null;
    viewImConfirmPasss.setOnClickListener(null);
    viewImConfirmPasss = null;
    // Listeners are removed so these views no longer call the fragment's click after unbinding.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
