/*
 * Finds a MagicFragment's button, video, texts, progress bar and placeholder by id and assigns
 * them to the fragment on construction. The unbind method releases them all and rejects a second
 * call. Each field set in the constructor has a matching null in unbind.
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

public final class MagicFragment_ViewBinding implements Unbinder {
  private MagicFragment target;

  public MagicFragment_ViewBinding(MagicFragment target, View source) {
    this.target = target;

    // With an optional lookup, a missing id gives a null field, and a view of the wrong class
    // throws an IllegalStateException quoting the field description.
    target.next = Utils.findOptionalViewAsType(source, R.id.button, "field 'next'", Button.class);
    target.videoView = Utils.findOptionalViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findOptionalViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.determinateBar = Utils.findOptionalViewAsType(source, R.id.determinateBar, "field 'determinateBar'", ProgressBar.class);
    // Unlike the lookups above, this takes the view as returned, with no cast, and is null if the
    // id is missing.
    target.placeholder = source.findViewById(R.id.placeholder);
  }

  @Override
  public void unbind() {
    MagicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the binder holds no fragment, so a repeated unbind throws instead of silently
    // doing nothing.
    this.target = null;

    target.next = null;
    target.videoView = null;
    target.title = null;
    target.desc = null;
    target.determinateBar = null;
    target.placeholder = null;
  }
}
