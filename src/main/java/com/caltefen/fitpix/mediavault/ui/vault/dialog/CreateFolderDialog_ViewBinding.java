/*
 * Binds a folder-creation dialog's text field, input layout, title and two recycler views, and
 * wires the cancel and OK views to onCancel and onOK. The five fields use optional lookups and
 * become null when the layout lacks them, while both click views are required. unbind nulls those
 * fields, removes the listeners, and may run only once.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CreateFolderDialog_ViewBinding implements Unbinder {
  private CreateFolderDialog target;

  /**
   * Holds the tv_cancel view so unbind can detach its listener; view7f0a03f2 does the same for
   * tv_ok.
   */
  private View view7f0a03de;

  private View view7f0a03f2;

  @UiThread
  public CreateFolderDialog_ViewBinding(CreateFolderDialog target) {
    // Lookups start from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFolderDialog_ViewBinding(final CreateFolderDialog target, View source) {
    this.target = target;

    View view;
    // Code that uses edt, edtLayout, tvTitle, rvColor or rvIcons must allow for null if the layout
    // omits the id.
    target.edt = Utils.findOptionalViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.edtLayout = Utils.findOptionalViewAsType(source, R.id.edtLayout, "field 'edtLayout'", TextInputLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvColor = Utils.findOptionalViewAsType(source, R.id.rvColor, "field 'rvColor'", RecyclerView.class);
    target.rvIcons = Utils.findOptionalViewAsType(source, R.id.rvIcons, "field 'rvIcons'", RecyclerView.class);
    // Unlike the fields, a missing tv_cancel or tv_ok makes binding throw.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view7f0a03de = view;
    // Debouncing keeps a fast double tap from calling onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    view7f0a03f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFolderDialog target = this.target;
    // Throws on a second call, because the first one has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the dialog's references to views it no longer owns.
    target.edt = null;
    target.edtLayout = null;
    target.tvTitle = null;
    target.rvColor = null;
    target.rvIcons = null;

    // Removing the listeners drops the references the anonymous listeners hold to the dialog.
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
  }
}
