/*
 * A numeric keypad with ten digit buttons, a delete button and a fingerprint button, all routed
 * through one click handler that forwards each press to a KeyboardClickListener. The XML
 * constructors read the fingerprintVisible attribute before calling init, because init inflates
 * the layout and sets the fingerprint button's visibility from that field; setFingerprintVisible
 * changes it later. On each layout pass, the digit buttons are restyled when a stored preference
 * string equals "B".
 */
package com.caltefen.fitpix.mediavault.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

public class PinCodeView extends RelativeLayout implements View.OnClickListener {
    /**
     * Kept from construction for init, which inflates the layout with it.
     */
    LayoutInflater mInflater;
    /**
     * May be null, in which case onClick ignores presses.
     */
    KeyboardClickListener mKeyboardViewListener;
    private TextView btn0, btn1, btn2, btn3, btn4, btn5,
            btn6, btn7, btn8, btn9;
    /**
     * Read by init. It stays false unless the XML attribute or setFingerprintVisible sets it, and
     * the one-argument constructor never reads attributes.
     */
    private boolean fingerprintVisible;

    public PinCodeView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        init();
    }

    public PinCodeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mInflater = LayoutInflater.from(context);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, com.caltefen.fitpix.R.styleable.KeyboardView, 0, 0);
        // When the attribute is absent, fingerprintVisible keeps false.
        if (typedArray.hasValue(com.caltefen.fitpix.R.styleable.KeyboardView_fingerprintVisible)) {
            fingerprintVisible = typedArray.getBoolean(com.caltefen.fitpix.R.styleable.KeyboardView_fingerprintVisible, false);
        }
        typedArray.recycle();
        init();
    }

    public PinCodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mInflater = LayoutInflater.from(context);
        // Same attribute read as in the three-argument constructor; it must come before init,
        // which reads fingerprintVisible.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, com.caltefen.fitpix.R.styleable.KeyboardView, 0, 0);
        if (typedArray.hasValue(com.caltefen.fitpix.R.styleable.KeyboardView_fingerprintVisible)) {
            fingerprintVisible = typedArray.getBoolean(com.caltefen.fitpix.R.styleable.KeyboardView_fingerprintVisible, false);
        }
        typedArray.recycle();
        init();
    }

    public void init() {
        // Attaching to this view makes the buttons its descendants, so the findViewById calls that
        // follow find them.
        mInflater.inflate(R.layout.pin_code_view, this, true);

        btn0 = findViewById(R.id.button0);
        btn1 = findViewById(R.id.button1);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        btn4 = findViewById(R.id.button4);
        btn5 = findViewById(R.id.button5);
        btn6 = findViewById(R.id.button6);
        btn7 = findViewById(R.id.button7);
        btn8 = findViewById(R.id.button8);
        btn9 = findViewById(R.id.button9);

        // All ten digits and the two other buttons share this view as their listener, and onClick
        // tells them apart by id.
        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);

        findViewById(R.id.buttonFinger).setOnClickListener(this);
        findViewById(R.id.buttonBack).setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the hidden button's space, so the other keys keep their
        // places.
        if (fingerprintVisible) {
            findViewById(R.id.buttonFinger).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.buttonFinger).setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs on every layout pass, so the drawables and colors are fetched again each time.
        // They are only ever applied, never reverted, and the delete and fingerprint buttons keep
        // their look.
        if (PreferencesHelper.INSTANCE.getString(PreferencesHelper.AB_TEST_ONBOARDING_COLOR).equals("B")) {
            btn9.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn8.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn7.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn6.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn5.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));
            btn0.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_b));

            btn9.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn8.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn7.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn6.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn5.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
            btn0.setTextColor(ContextCompat.getColor(getContext(), R.color.color_300097));
        }
    }

    public void setFingerprintVisible(boolean visible) {
        fingerprintVisible = visible;
        // The layout's buttonFinger must be an ImageButton for this cast to hold.
        ImageButton fpButton = findViewById(R.id.buttonFinger);
        if (visible) {
            fpButton.setVisibility(VISIBLE);
        } else {
            fpButton.setVisibility(INVISIBLE);
        }

    }

    public void setKeyboardClickListener(KeyboardClickListener listener) {
        mKeyboardViewListener = listener;
    }

    @Override
    public void onClick(View v) {

        // Each id maps to one callback; for example, a press on button7 calls onDigitPressed(7),
        // and ids not listed here do nothing.
        if (mKeyboardViewListener != null) {
            int viewId = v.getId();
            if (viewId == R.id.button0) {
                mKeyboardViewListener.onDigitPressed(0);
            } else if (viewId == R.id.button1) {
                mKeyboardViewListener.onDigitPressed(1);
            } else if (viewId == R.id.button2) {
                mKeyboardViewListener.onDigitPressed(2);
            } else if (viewId == R.id.button3) {
                mKeyboardViewListener.onDigitPressed(3);
            } else if (viewId == R.id.button4) {
                mKeyboardViewListener.onDigitPressed(4);
            } else if (viewId == R.id.button5) {
                mKeyboardViewListener.onDigitPressed(5);
            } else if (viewId == R.id.button6) {
                mKeyboardViewListener.onDigitPressed(6);
            } else if (viewId == R.id.button7) {
                mKeyboardViewListener.onDigitPressed(7);
            } else if (viewId == R.id.button8) {
                mKeyboardViewListener.onDigitPressed(8);
            } else if (viewId == R.id.button9) {
                mKeyboardViewListener.onDigitPressed(9);
            } else if (viewId == R.id.buttonBack) {
                mKeyboardViewListener.onDeletePressed();
            } else if (viewId == R.id.buttonFinger) {
                mKeyboardViewListener.onFingerprintPressed();
            }
        }
    }

    public interface KeyboardClickListener {
        /**
         * Receives the pressed key's value, from 0 to 9.
         */
        void onDigitPressed(int digit);

        void onFingerprintPressed();

        void onDeletePressed();
    }
}
