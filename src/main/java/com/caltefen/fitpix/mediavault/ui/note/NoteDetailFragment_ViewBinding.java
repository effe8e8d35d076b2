/*
 * Wires NoteDetailFragment's view fields and save button to an inflated layout, and later releases
 * them. The constructor looks up each required view under source, assigns it into the target's
 * fields, and hooks the save button to OnClickSave through a debouncing click listener; unbind
 * clears those same fields and detaches the listener.
 */
package com.caltefen.fitpix.mediavault.ui.note;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NoteDetailFragment_ViewBinding implements Unbinder {
  private NoteDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View fabSave;

  public NoteDetailFragment_ViewBinding(final NoteDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", MaterialEditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", MaterialEditText.class);
    target.tvTimeUpdate = Utils.findRequiredViewAsType(source, R.id.tv_time_update, "field 'tvTimeUpdate'", TextView.class);
    target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_save, "method 'OnClickSave'");
    fabSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    NoteDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.tvTimeUpdate = null;
    target.tvTimeCreate = null;

    fabSave.setOnClickListener(null);
    fabSave = null;
  }
}
