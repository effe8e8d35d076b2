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

  private View view7f0a00cb;

  private View view7f0a01ed;

  private View view7f0a01eb;

  private View view7f0a01e3;

  public ChangeUnlockPinFragment_ViewBinding(final ChangeUnlockPinFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_origin_passs, "field 'imOriginPasss' and method 'click'");
    target.imOriginPasss = Utils.castView(view, R.id.im_origin_passs, "field 'imOriginPasss'", ImageView.class);
    view7f0a01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_new_passs, "field 'imNewPass' and method 'click'");
    target.imNewPass = Utils.castView(view, R.id.im_new_passs, "field 'imNewPass'", ImageView.class);
    view7f0a01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_confirm_passs, "field 'imConfirmPasss' and method 'click'");
    target.imConfirmPasss = Utils.castView(view, R.id.im_confirm_passs, "field 'imConfirmPasss'", ImageView.class);
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.edtOriginPass = Utils.findRequiredViewAsType(source, R.id.edt_origin_pass, "field 'edtOriginPass'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'click'");
    view7f0a00cb = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imOriginPasss = null;
    target.imNewPass = null;
    target.imConfirmPasss = null;
    target.edtOriginPass = null;
    target.edtNewPass = null;
    target.edtConfirmPass = null;

    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
  }
}
