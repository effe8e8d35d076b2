/*
 * Holds typed references to the three views of the fragment_intruder_selfie layout under a
 * LinearLayout root: a ProgressBar, a RecyclerView and a TextView. Inflation hands the root to
 * bind, which finds each view by id and either builds the binding or throws naming the missing id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentIntruderSelfieBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so that must be the layout's top
   * element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvNodata;

  private FragmentIntruderSelfieBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar prgLoading, @NonNull RecyclerView rcvData, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.prgLoading = prgLoading;
    this.rcvData = rcvData;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntruderSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntruderSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. With attachToParent
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_intruder_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntruderSelfieBinding bind(@NonNull View rootView) {
    int id;
    // If prg_loading and rcv_data are found but tv_nodata is not, the third check breaks out with
    // id equal to R.id.tv_nodata, which the exception message then names.
    missingId: {
      id = R.id.prg_loading;
      ProgressBar prgLoading = rootView.findViewById(id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      RecyclerView rcvData = rootView.findViewById(id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      return new FragmentIntruderSelfieBinding((LinearLayout) rootView, prgLoading, rcvData,
          tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
