/*
 * Binds the language dialog: a ListView and two buttons inside a RelativeLayout root. inflate
 * creates the layout and calls bind, which looks up the three views in order and either returns
 * the binding or throws naming the first missing ID.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView rcvData;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvOk;

  /**
   * Private constructor. bind is the only place that supplies these references.
   */
  private DialogLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ListView rcvData,
      @NonNull Button tvCancel, @NonNull Button tvOk) {
    this.rootView = rootView;
    this.rcvData = rcvData;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Adding to it happens below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and leaves id set to the view that was not found.
    missingId: {
      id = R.id.rcv_data;
      ListView rcvData = rootView.findViewById(id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      Button tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogLanguageBinding((RelativeLayout) rootView, rcvData, tvCancel, tvOk);
    }
    // The resource's full name replaces the raw integer in the message, making the missing view
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
