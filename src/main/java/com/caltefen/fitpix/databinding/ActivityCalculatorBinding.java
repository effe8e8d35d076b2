/*
 * Binds the views of the calculator screen layout into one object of typed references, none of
 * them null. inflate builds the view tree from the layout and hands it to bind. bind looks up each
 * required child by id in a fixed order, stops at the first one not found, and throws a
 * NullPointerException naming that id. The nested PIN area gets its own
 * ActivityCalculatorPinBinding, built partway through the lookups, so a failure inside it is
 * raised by that class's bind before the later ids here are checked.
 */
package com.caltefen.fitpix.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltefen.fitpix.R;

/**
 * Holds one public final field per required child view. Instances come only from bind through the
 * private constructor, so every field has passed a non-null lookup.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, returned by getRoot. bind casts the passed view to
   * FrameLayout only after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button closeBracket;

  @NonNull
  public final LinearLayout containerCalculator;

  /**
   * A nested binding rather than a view; its root is the view found under the containerPin id.
   */
  @NonNull
  public final ActivityCalculatorPinBinding containerPin;

  @NonNull
  public final Button decimalButton;

  @NonNull
  public final TextView display;

  @NonNull
  public final Button divideButton;

  @NonNull
  public final Button equalsButton;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button multiplyButton;

  @NonNull
  public final Button openBracket;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final FrameLayout splashView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the references. Being private, it can be reached only from bind, after every
   * lookup has been checked.
   */
  private ActivityCalculatorBinding(@NonNull FrameLayout rootView, @NonNull Button button0,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
      @NonNull Button clearButton, @NonNull Button closeBracket,
      @NonNull LinearLayout containerCalculator, @NonNull ActivityCalculatorPinBinding containerPin,
      @NonNull Button decimalButton, @NonNull TextView display, @NonNull Button divideButton,
      @NonNull Button equalsButton, @NonNull ProgressBar indicator, @NonNull Button minusButton,
      @NonNull Button multiplyButton, @NonNull Button openBracket, @NonNull Button plusButton,
      @NonNull FrameLayout splashView, @NonNull TextureView textureView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.clearButton = clearButton;
    this.closeBracket = closeBracket;
    this.containerCalculator = containerCalculator;
    this.containerPin = containerPin;
    this.decimalButton = decimalButton;
    this.display = display;
    this.divideButton = divideButton;
    this.equalsButton = equalsButton;
    this.indicator = indicator;
    this.minusButton = minusButton;
    this.multiplyButton = multiplyButton;
    this.openBracket = openBracket;
    this.plusButton = plusButton;
    this.splashView = splashView;
    this.textureView = textureView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and the caller must set it as content or
   * add it to a hierarchy.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, then adds the view
    // explicitly. This way the returned root is always the layout's own root rather than the
    // parent, which LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the throw
    // below.
    missingId: {
      // The lookup order decides which view is reported when several are absent. For example, with
      // both button3 and display missing, the message names button3, because its lookup runs
      // first.
      id = R.id.button0;
      Button button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_bracket;
      Button closeBracket = rootView.findViewById(id);
      if (closeBracket == null) {
        break missingId;
      }

      id = R.id.containerCalculator;
      LinearLayout containerCalculator = rootView.findViewById(id);
      if (containerCalculator == null) {
        break missingId;
      }

      id = R.id.containerPin;
      // Found as a plain View and then wrapped. ActivityCalculatorPinBinding.bind checks the PIN
      // layout's own children and throws its own exception naming the inner id, so control does
      // not return here on that failure.
      View containerPin = rootView.findViewById(id);
      if (containerPin == null) {
        break missingId;
      }
      ActivityCalculatorPinBinding binding_containerPin = ActivityCalculatorPinBinding.bind(containerPin);

      id = R.id.decimal_button;
      Button decimalButton = rootView.findViewById(id);
      if (decimalButton == null) {
        break missingId;
      }

      id = R.id.display;
      TextView display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.divide_button;
      Button divideButton = rootView.findViewById(id);
      if (divideButton == null) {
        break missingId;
      }

      id = R.id.equals_button;
      Button equalsButton = rootView.findViewById(id);
      if (equalsButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      ProgressBar indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.minus_button;
      Button minusButton = rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.multiply_button;
      Button multiplyButton = rootView.findViewById(id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.open_bracket;
      Button openBracket = rootView.findViewById(id);
      if (openBracket == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = rootView.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.splashView;
      FrameLayout splashView = rootView.findViewById(id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null. A root that is not a FrameLayout fails here
      // with ClassCastException, not NullPointerException.
      return new ActivityCalculatorBinding((FrameLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, clearButton, closeBracket,
          containerCalculator, binding_containerPin, decimalButton, display, divideButton,
          equalsButton, indicator, minusButton, multiplyButton, openBracket, plusButton,
          splashView, textureView, viewPager);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
