/*
 * Finds a FileMagicFragment's views in its layout by resource id and writes them into the
 * fragment's fields, then clears those fields in unbind. The constructor does every lookup at once
 * from the given root view. After that, unbind can succeed only once, because it drops the
 * fragment reference that it checks.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class FileMagicFragment_ViewBinding implements Unbinder {
  private FileMagicFragment target;

  public FileMagicFragment_ViewBinding(FileMagicFragment target, View source) {
    this.target = target;

    // Each optional lookup leaves its field null when the layout has no such id. It throws an
    // IllegalStateException naming the quoted field when the view found is of another type.
    target.next = Utils.findOptionalViewAsType(source, R.id.button, "field 'next'", Button.class);
    target.videoView = Utils.findOptionalViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findOptionalViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.determinateBar = Utils.findOptionalViewAsType(source, R.id.determinateBar, "field 'determinateBar'", ProgressBar.class);
    // This plain findViewById has no type check, so placeholder is null when the id is absent.
    target.placeholder = source.findViewById(R.id.placeholder);
  }

  @Override
  public void unbind() {
    FileMagicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind fail the check
    // above.
    this.target = null;

    target.next = null;
    target.videoView = null;
    target.title = null;
    target.desc = null;
    target.determinateBar = null;
    target.placeholder = null;
  }
}
