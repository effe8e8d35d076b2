/*
 * Connects a dialog's recycler view, cancel text and upload button to the matching fields of the
 * target, and clears them again on unbind. The constructor must run after the dialog's content
 * view exists, and unbind may run only once.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public final class ChooseFolderDialog_ViewBinding implements Unbinder {
  private ChooseFolderDialog target;

  @UiThread
  public ChooseFolderDialog_ViewBinding(ChooseFolderDialog target) {
    // Lookups start from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFolderDialog_ViewBinding(ChooseFolderDialog target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id instead of failing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerAlbum, "field 'recyclerView'", RecyclerView.class);
    target.cancel = Utils.findOptionalViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.upload = Utils.findOptionalViewAsType(source, R.id.upload, "field 'upload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFolderDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.cancel = null;
    target.upload = null;
  }
}
