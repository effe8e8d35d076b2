/*
 * Wires CalculatorActivity's views. The ten display, PIN and container fields are looked up
 * optionally and stay null if the layout lacks them. The nineteen keypad buttons are required, and
 * each one forwards taps to target.click with the tapped view, so click must tell keys apart by
 * that view. The equals button also forwards long presses to longClick. unbind nulls every field
 * and detaches every listener, and may run only once.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.widget.PinCodeView;
import com.caltefen.fitpix.mediavault.widget.PinProgressView;

public final class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private CalculatorActivity target;

  /**
   * Each button is kept so unbind can remove its listener, which captures target and would
   * otherwise keep the activity reachable from the view.
   */
  private View clearButton;

  private View plusButton;

  private View minusButton;

  private View multiplyButton;

  private View divideButton;

  private View decimalButton;

  private View equalsButton;

  private View openBracketButton;

  private View closeBracketButton;

  private View button0;

  private View button1;

  private View button2;

  private View button3;

  private View button4;

  private View button5;

  private View button6;

  private View button7;

  private View button8;

  private View button9;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    // An optional lookup returns null when the id is absent instead of throwing, so the activity
    // must null-check these fields; a view found with the wrong type still throws.
    target.tvDisplay = Utils.findOptionalViewAsType(source, R.id.display, "field 'tvDisplay'", TextView.class);
    target.pinTitle = Utils.findOptionalViewAsType(source, R.id.txtEnterPin, "field 'pinTitle'", TextView.class);
    target.textureView = Utils.findOptionalViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    target.pinProgressView = Utils.findOptionalViewAsType(source, R.id.pinProgressView, "field 'pinProgressView'", PinProgressView.class);
    target.pinCodeView = Utils.findOptionalViewAsType(source, R.id.pinCodeView, "field 'pinCodeView'", PinCodeView.class);
    target.containerCalculator = Utils.findOptionalViewAsType(source, R.id.containerCalculator, "field 'containerCalculator'", LinearLayout.class);
    target.containerPin = Utils.findOptionalViewAsType(source, R.id.containerPin, "field 'containerPin'", ConstraintLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.splashView = Utils.findOptionalViewAsType(source, R.id.splashView, "field 'splashView'", FrameLayout.class);
    target.indicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicator'", ProgressBar.class);
    View view;
    // A required lookup throws IllegalStateException naming "method 'click'" when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'click'");
    clearButton = view;
    // DebouncingOnClickListener drops further clicks on any button using it until the main thread
    // has handled the current one, so a fast double tap registers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_button, "method 'click'");
    plusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_button, "method 'click'");
    minusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiply_button, "method 'click'");
    multiplyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divide_button, "method 'click'");
    divideButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decimal_button, "method 'click'");
    decimalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Equals is the only key bound twice, so its description names both methods in a lookup error.
    view = Utils.findRequiredView(source, R.id.equals_button, "method 'click' and method 'longClick'");
    equalsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Not debounced; longClick's boolean becomes the long-click-consumed result, so returning
    // false also lets the normal click fire.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_bracket, "method 'click'");
    openBracketButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bracket, "method 'click'");
    closeBracketButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Digits follow the same pattern as the operators; all ten reach the same click method.
    view = Utils.findRequiredView(source, R.id.button0, "method 'click'");
    button0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'click'");
    button1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'click'");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'click'");
    button3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'click'");
    button4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'click'");
    button5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "method 'click'");
    button6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button7, "method 'click'");
    button7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "method 'click'");
    button8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "method 'click'");
    button9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    // A second unbind finds target null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplay = null;
    target.pinTitle = null;
    target.textureView = null;
    target.pinProgressView = null;
    target.pinCodeView = null;
    target.containerCalculator = null;
    target.containerPin = null;
    target.viewPager = null;
    target.splashView = null;
    target.indicator = null;

    // Listeners are detached before the references are dropped; every button field is non-null
    // here because required lookups throw rather than return null.
    clearButton.setOnClickListener(null);
    clearButton = null;
    plusButton.setOnClickListener(null);
    plusButton = null;
    minusButton.setOnClickListener(null);
    minusButton = null;
    multiplyButton.setOnClickListener(null);
    multiplyButton = null;
    divideButton.setOnClickListener(null);
    divideButton = null;
    decimalButton.setOnClickListener(null);
    decimalButton = null;
    equalsButton.setOnClickListener(null);
    // Equals holds two listeners, so both must be cleared.
    equalsButton.setOnLongClickListener(null);
    equalsButton = null;
    openBracketButton.setOnClickListener(null);
    openBracketButton = null;
    closeBracketButton.setOnClickListener(null);
    closeBracketButton = null;
    button0.setOnClickListener(null);
    button0 = null;
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
    button3.setOnClickListener(null);
    button3 = null;
    button4.setOnClickListener(null);
    button4 = null;
    button5.setOnClickListener(null);
    button5 = null;
    button6.setOnClickListener(null);
    button6 = null;
    button7.setOnClickListener(null);
    button7 = null;
    button8.setOnClickListener(null);
    button8 = null;
    button9.setOnClickListener(null);
    button9 = null;
  }
}
