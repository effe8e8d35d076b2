/*
 * Shows PIN entry progress as two rows of four dot views and reports milestones to a
 * ProgressFinishedListener. addCharacter, removeLastCharacter, removeAllCharacter and
 * clearPassword edit the strings password1 and password2. Each accepted edit runs
 * notifyPasswordEdited, which repaints the dots and fires the callbacks. In PIN_ENTER mode only
 * the first row fills. In PIN_WITH_CONFIRM mode, once the first row holds four characters, typing
 * continues into the second row, and the caller can compare both strings through the getters.
 */
package com.caltefen.fitpix.mediavault.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.caltefen.fitpix.R;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

import java.util.ArrayList;

public class PinProgressView extends LinearLayout {

    /**
     * May be null; every callback and the row swap in notifyPasswordEdited are guarded by a null
     * check.
     */
    ProgressFinishedListener mProgressFinishedListener;

    /**
     * The first entry and the confirmation; both start as "" in init and are only replaced by
     * string operations, so they are never null.
     */
    private String password1, password2;
    private ArrayList<View> firstRow;
    private ArrayList<View> secondRow;
    LayoutInflater mInflater;
    private View passLayoutTop, passLayoutBottom;

    /**
     * Four, matching the four dot views per row collected in init; every length check in this
     * class compares against it.
     */
    final int PASSWORD_LENTH = 4;

    public static int PIN_ENTER = 0;
    public static int PIN_WITH_CONFIRM = 1;

    public interface ProgressFinishedListener {
        void progressFinished();
        void firstPinEnterFinished();
        void firstPinEnterStarted();
    }

    /**
     * Stays PIN_ENTER unless the progressType XML attribute or setProgressViewType changes it.
     */
    private int progressType = PIN_ENTER;

    /**
     * Emptying both entries makes notifyPasswordEdited paint every dot unselected and, since
     * password1 is now short, call firstPinEnterStarted; the optional shake animates the whole
     * view.
     */
    public void clearPassword(boolean doAnimation) {
        password1 = "";
        password2 = "";
        notifyPasswordEdited();
        if (doAnimation)
            startAnimation(AnimationUtils.loadAnimation(getContext(),
                    com.caltefen.fitpix.mediavault.R.anim.wrong_pin_shake));
    }

    /**
     * No attributes are read here, so progressType stays PIN_ENTER unless setProgressViewType is
     * called.
     */
    public PinProgressView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        init();
    }

    public PinProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        // mInflater is set before this because init inflates through it.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PinProgressView, 0, 0);
        if (attributes.hasValue(R.styleable.PinProgressView_progressType))
            progressType = attributes.getInt(R.styleable.PinProgressView_progressType, PIN_ENTER);
        attributes.recycle();
        init();
    }

    public PinProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PinProgressView, 0, 0);
        if (attributes.hasValue(R.styleable.PinProgressView_progressType))
            progressType = attributes.getInt(R.styleable.PinProgressView_progressType, PIN_ENTER);
        attributes.recycle();
        init();
    }

    /**
     * Row order matters: list index i is the dot painted for character i in notifyPasswordEdited,
     * so pass11 shows the first character and pass21 the first confirmation character.
     */
    public void init() {
        mInflater.inflate(com.caltefen.fitpix.mediavault.R.layout.pin_progress_view, this, true);
        passLayoutBottom = findViewById(com.caltefen.fitpix.mediavault.R.id.pass_layout_bottom);
        passLayoutTop = findViewById(com.caltefen.fitpix.mediavault.R.id.pass_layout);

        password1 = "";
        password2 = "";

        firstRow = new ArrayList<>();
        secondRow = new ArrayList<>();

        firstRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass11));
        firstRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass12));
        firstRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass13));
        firstRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass14));

        secondRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass21));
        secondRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass22));
        secondRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass23));
        secondRow.add(findViewById(com.caltefen.fitpix.mediavault.R.id.pass24));
    }

    /**
     * Affects only later edits; the dots are not repainted here.
     */
    public void setProgressViewType(int type) {
        this.progressType = type;
    }

    /**
     * Once this is true, addCharacter sends new characters to password2 instead of password1.
     */
    private boolean confirmPasswordEditing() {
        return password1.length() >= PASSWORD_LENTH && progressType == PIN_WITH_CONFIRM;
    }

    public void setProgressFinishedListener(ProgressFinishedListener listener) {
        this.mProgressFinishedListener = listener;
    }

    private void notifyPasswordEdited() {
        // A stored value of "B" selects the blue drawables; any other value uses gray for filled
        // dots and red for empty ones.
        boolean isBlue = PreferencesHelper.INSTANCE.getString(PreferencesHelper.AB_TEST_ONBOARDING_COLOR).equals("B");
        int selectedResId = isBlue ? com.caltefen.fitpix.mediavault.R.drawable.layout_round_fill_blue_2dp : com.caltefen.fitpix.mediavault.R.drawable.layout_round_bg_gray_2dp;
        int unSelectedResId = isBlue ? com.caltefen.fitpix.mediavault.R.drawable.layout_round_un_fill_blue_2dp :  com.caltefen.fitpix.mediavault.R.drawable.layout_round_bg_red_2dp;

        // Dot i is filled when i + 1 <= length; for example, password1 "12" fills dots 0 and 1 and
        // leaves dots 2 and 3 empty.
        for (int i = 0; i < firstRow.size(); i++) {
            if (i + 1 <= password1.length()) {
                firstRow.get(i).setBackgroundResource(selectedResId);
            } else {
                firstRow.get(i).setBackgroundResource(unSelectedResId);
            }
        }

        for (int i = 0; i < secondRow.size(); i++) {
            if (i + 1 <= password2.length()) {
                secondRow.get(i).setBackgroundResource(selectedResId);
            } else {
                secondRow.get(i).setBackgroundResource(unSelectedResId);
            }
        }

        // In PIN_ENTER mode, entry completes as soon as the first row holds four characters.
        if (password1.length() >= PASSWORD_LENTH && progressType == PIN_ENTER) {
            if (mProgressFinishedListener != null)
                mProgressFinishedListener.progressFinished();
        } else {
            if (password1.length() >= PASSWORD_LENTH) {
                if (mProgressFinishedListener != null) {
                    mProgressFinishedListener.firstPinEnterFinished();
                    // The switch to the confirmation row happens only here, inside the listener
                    // check, and nothing in this class switches back.
                    passLayoutBottom.setVisibility(View.VISIBLE);
                    passLayoutTop.setVisibility(View.GONE);
                }
            } else {
                if (mProgressFinishedListener != null)
                    mProgressFinishedListener.firstPinEnterStarted();
            }

            // In confirm mode, progressFinished fires when the confirmation reaches four
            // characters; matching it against password1 is left to the listener through the
            // getters.
            if (password2.length() == PASSWORD_LENTH) {
                if (mProgressFinishedListener != null)
                    mProgressFinishedListener.progressFinished();
            }
        }
    }

    /**
     * Only repaints; password2 keeps its value, and the next notifyPasswordEdited restores the
     * normal colors.
     */
    public void errorConfirmPin() {
        for (int i = 0; i < secondRow.size(); i++) {
            secondRow.get(i).setBackgroundResource(com.caltefen.fitpix.mediavault.R.drawable.layout_round_bg_error_2dp);
        }
    }

    /**
     * Characters are ignored, without notifying, once the target entry already holds four.
     */
    public void addCharacter(String t) {
        if (confirmPasswordEditing()) {
            if (password2.length() < PASSWORD_LENTH) {
                password2 += t;
                notifyPasswordEdited();
            }
        } else {
            if (password1.length() < PASSWORD_LENTH) {
                password1 += t;
                notifyPasswordEdited();
            }
        }
    }

    /**
     * Deletes from the confirmation first and then from the first entry, so repeated calls step
     * back across both rows.
     */
    public void removeLastCharacter() {
        if (password2.length() > 0) {
            password2 = password2.substring(0, password2.length() - 1);
            notifyPasswordEdited();
        } else if (password1.length() > 0) {
            password1 = password1.substring(0, password1.length() - 1);
            notifyPasswordEdited();
        }
    }

    /**
     * Clears only password2; password1 keeps its four characters, so in confirm mode new input
     * still goes to the second row.
     */
    public void removeAllCharacter() {
        password2 = "";
        notifyPasswordEdited();
    }

    /**
     * Ends the error shown by errorConfirmPin: the confirmation is emptied for a new try.
     */
    public void hideProgressErrorConfirmPin() {
        removeAllCharacter();
    }

    public String getPassword1() {
        return password1;
    }

    public String getPassword2() {
        return password2;
    }

}
