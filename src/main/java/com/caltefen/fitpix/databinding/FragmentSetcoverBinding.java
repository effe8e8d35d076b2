/*
 * Wraps the fragment_setcover layout: a root ConstraintLayout holding an rcv_image list, an
 * sw_check switch and a tv_title text. Both inflate overloads build the tree and pass it to bind.
 * bind confirms all three children exist before constructing the holder. If any is missing, bind
 * throws a NullPointerException naming the first absent id, so callers never receive a holder with
 * null views.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;

public final class FragmentSetcoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final SwitchCompat swCheck;

  @NonNull
  public final TextView tvTitle;

  private FragmentSetcoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvImage, @NonNull SwitchCompat swCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvImage = rcvImage;
    this.swCheck = swCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetcoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetcoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and the flag decides attachment. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_setcover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetcoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run rcv_image, sw_check, tv_title and stop at the first miss. For example, if
    // sw_check is absent, tv_title is never checked.
    missingId: {
      id = R.id.rcv_image;
      RecyclerView rcvImage = rootView.findViewById(id);
      if (rcvImage == null) {
        break missingId;
      }

      id = R.id.sw_check;
      // sw_check is read as a SwitchCompat. A platform Switch at this id would throw
      // ClassCastException rather than be reported as missing.
      SwitchCompat swCheck = rootView.findViewById(id);
      if (swCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSetcoverBinding((ConstraintLayout) rootView, rcvImage, swCheck, tvTitle);
    }
    // getResourceName supplies the readable "package:id/name" form of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
