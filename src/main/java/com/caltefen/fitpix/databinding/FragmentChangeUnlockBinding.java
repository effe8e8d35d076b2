/*
 * Holds typed references to the seven views of the fragment_change_unlock layout under a
 * ConstraintLayout root: one TextView, three MaterialEditText fields from the materialedittext
 * library and three ImageViews. The inflate methods pass the inflated root to bind. bind finds
 * each view by id and builds the binding only if all are present; otherwise it throws with the
 * name of the first missing id.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentChangeUnlockBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout must have one
   * at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final MaterialEditText edtConfirmPass;

  @NonNull
  public final MaterialEditText edtNewPass;

  @NonNull
  public final MaterialEditText edtOriginPass;

  @NonNull
  public final ImageView imConfirmPasss;

  @NonNull
  public final ImageView imNewPasss;

  @NonNull
  public final ImageView imOriginPasss;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragmentChangeUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDone, @NonNull MaterialEditText edtConfirmPass,
      @NonNull MaterialEditText edtNewPass, @NonNull MaterialEditText edtOriginPass,
      @NonNull ImageView imConfirmPasss, @NonNull ImageView imNewPasss,
      @NonNull ImageView imOriginPasss) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtConfirmPass = edtConfirmPass;
    this.edtNewPass = edtNewPass;
    this.edtOriginPass = edtOriginPass;
    this.imConfirmPasss = imConfirmPasss;
    this.imNewPasss = imNewPasss;
    this.imOriginPasss = imOriginPasss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated view itself. The parent, when given,
    // supplies layout params, and attaching happens below only on request, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeUnlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of this block carries the missing view's
    // id to the error below. The order of the steps decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pass;
      // The lookup result is cast to MaterialEditText on assignment, so a view of another type
      // under this id throws ClassCastException instead of breaking out.
      MaterialEditText edtConfirmPass = rootView.findViewById(id);
      if (edtConfirmPass == null) {
        break missingId;
      }

      id = R.id.edt_new_pass;
      MaterialEditText edtNewPass = rootView.findViewById(id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edt_origin_pass;
      MaterialEditText edtOriginPass = rootView.findViewById(id);
      if (edtOriginPass == null) {
        break missingId;
      }

      id = R.id.im_confirm_passs;
      ImageView imConfirmPasss = rootView.findViewById(id);
      if (imConfirmPasss == null) {
        break missingId;
      }

      id = R.id.im_new_passs;
      ImageView imNewPasss = rootView.findViewById(id);
      if (imNewPasss == null) {
        break missingId;
      }

      id = R.id.im_origin_passs;
      ImageView imOriginPasss = rootView.findViewById(id);
      if (imOriginPasss == null) {
        break missingId;
      }

      return new FragmentChangeUnlockBinding((ConstraintLayout) rootView, btnDone, edtConfirmPass,
          edtNewPass, edtOriginPass, imConfirmPasss, imNewPasss, imOriginPasss);
    }
    // Turns the numeric id into its resource name for the exception message, for example
    // com.caltefen.fitpix:id/btn_done when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
