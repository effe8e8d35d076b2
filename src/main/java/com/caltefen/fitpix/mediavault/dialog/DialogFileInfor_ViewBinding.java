/*
 * Binds DialogFileInfor's annotated fields to views found under a root view and routes the OK
 * view's clicks to the dialog's click method. The one-argument constructor uses the dialog
 * window's decor view as that root, so the content view must already be set. unbind clears every
 * field, removes the click listener and works only once; a second call throws
 * IllegalStateException.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class DialogFileInfor_ViewBinding implements Unbinder {
  private DialogFileInfor target;

  private View tvOk;

  public DialogFileInfor_ViewBinding(DialogFileInfor target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogFileInfor_ViewBinding(final DialogFileInfor target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain each of these ids with a matching view class.
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvImageSize = Utils.findRequiredViewAsType(source, R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
    target.tvAddedTime = Utils.findRequiredViewAsType(source, R.id.tv_added_time, "field 'tvAddedTime'", TextView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    target.tvFilePath = Utils.findRequiredViewAsType(source, R.id.tv_file_path, "field 'tvFilePath'", TextView.class);
    target.tvOriginalPath = Utils.findRequiredViewAsType(source, R.id.tv_original_path, "field 'tvOriginalPath'", TextView.class);
    target.llImageSize = Utils.findRequiredView(source, R.id.ll_image_size, "field 'llImageSize'");
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    // Kept so unbind can detach the listener from the same view later.
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFileInfor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvImageSize = null;
    target.tvAddedTime = null;
    target.tvCreatedTime = null;
    target.tvFilePath = null;
    target.tvOriginalPath = null;
    target.llImageSize = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
