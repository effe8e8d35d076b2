/*
 * Binds PlayerFragment's videoView to the optional R.id.playerView PlayerView in the given view.
 * unbind nulls that field and the target, and unbinding twice throws IllegalStateException.
 */
package com.caltefen.fitpix.mediavault.ui.videoplayer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerFragment_ViewBinding implements Unbinder {
  private PlayerFragment target;

  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findOptionalViewAsType(source, R.id.playerView, "field 'videoView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    PlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
