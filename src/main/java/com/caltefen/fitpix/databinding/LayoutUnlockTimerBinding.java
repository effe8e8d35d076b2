/*
 * Holds typed references to the views of the layout_unlock_timer hierarchy, rooted at a
 * ScrollView. The views are a button, two MenuItemInformation items, an image, two LinearLayouts,
 * five TimerStepView fields step1 to step5, and four text views. inflate builds the hierarchy and
 * passes its root to bind, which fetches the fifteen children by id in declaration order. bind
 * then builds the binding, or throws naming the first id it could not find. Fields are public and
 * final, so callers read them directly after binding.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caltefen.fitpix.R;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;
import com.caltefen.fitpix.mediavault.widget.TimerStepView;

public final class LayoutUnlockTimerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSet;

  @NonNull
  public final MenuItemInformation infAutoLockFlip;

  @NonNull
  public final MenuItemInformation infShakeClose;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView skip;

  /**
   * step1 through step5 are five distinct TimerStepView instances, each found under its own id;
   * bind fails if any one of them is absent.
   */
  @NonNull
  public final TimerStepView step1;

  @NonNull
  public final TimerStepView step2;

  @NonNull
  public final TimerStepView step3;

  @NonNull
  public final TimerStepView step4;

  @NonNull
  public final TimerStepView step5;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private LayoutUnlockTimerBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSet,
      @NonNull MenuItemInformation infAutoLockFlip, @NonNull MenuItemInformation infShakeClose,
      @NonNull AppCompatImageView ivTimer, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout ll, @NonNull TextView skip, @NonNull TimerStepView step1,
      @NonNull TimerStepView step2, @NonNull TimerStepView step3, @NonNull TimerStepView step4,
      @NonNull TimerStepView step5, @NonNull TextView tvT, @NonNull TextView tvT2,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.infAutoLockFlip = infAutoLockFlip;
    this.infShakeClose = infShakeClose;
    this.ivTimer = ivTimer;
    this.linearLayout = linearLayout;
    this.ll = ll;
    this.skip = skip;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.tvT = tvT;
    this.tvT2 = tvT2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise. The inflater itself is never asked to attach, so it returns the ScrollView root
    // that bind casts.
    View root = inflater.inflate(R.layout.layout_unlock_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields, and the first null ends the chain, so when
    // several views are missing only the earliest is reported.
    missingId: {
      id = R.id.btnSet;
      AppCompatButton btnSet = rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.inf_auto_lock_flip;
      MenuItemInformation infAutoLockFlip = rootView.findViewById(id);
      if (infAutoLockFlip == null) {
        break missingId;
      }

      id = R.id.inf_shake_close;
      MenuItemInformation infShakeClose = rootView.findViewById(id);
      if (infShakeClose == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      AppCompatImageView ivTimer = rootView.findViewById(id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.step1;
      TimerStepView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TimerStepView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TimerStepView step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TimerStepView step4 = rootView.findViewById(id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step5;
      TimerStepView step5 = rootView.findViewById(id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.tvT;
      TextView tvT = rootView.findViewById(id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tvT2;
      TextView tvT2 = rootView.findViewById(id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all fifteen lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new LayoutUnlockTimerBinding((ScrollView) rootView, btnSet, infAutoLockFlip,
          infShakeClose, ivTimer, linearLayout, ll, skip, step1, step2, step3, step4, step5, tvT,
          tvT2, tvTime);
    }
    // Example: if btnSet and both MenuItemInformation views exist but ivTimer does not, id holds
    // R.id.ivTimer here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
