/*
 * A settings-style row that fills its title, description, sub text, group title, icons,
 * subscription mark, switch and divider from XML attributes once, at construction. The constructor
 * inflates the layout into itself, lets ButterKnife fill the annotated view fields, then reads the
 * attributes and wires the switch. This order matters because both later steps use those fields.
 * Afterwards, callers can change the sub icon, the switch state, the enabled look, the description
 * and the sub text, and they receive switch toggles through ActionListener.
 */
package com.caltefen.fitpix.mediavault.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltefen.fitpix.mediavault.R;

/**
 * MenuItemInformation: a menu row configured from XML attributes
 *  - title, description, sub text, group title, icons
 *  - visibility of the subscription icon, the switch and the divider line
 */

public class MenuItemInformation extends LinearLayout {

    @BindView(R.id.im_icon)
    ImageView imIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.im_subcription)
    ImageView imSubcription;
    @BindView(R.id.sw_check)
    SwitchCompat swCheck;
    @BindView(R.id.im_icon_sub)
    ImageView imIconSub;
    @BindView(R.id.divider)
    View divider;

    /**
     * Receives switch changes; while it is null, toggles are only shown and not reported.
     */
    private ActionListener mActionListener;

    public void setmActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public MenuItemInformation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //binding
        View view = LayoutInflater.from(context).inflate(R.layout.layout_menu_item_information, this);
        // Fills every @BindView field from the inflated views; it must run before initView and
        // initControl, which dereference them.
        ButterKnife.bind(this, view);
        initView(attributeSet);
        initControl();
    }

    /**
     * khởi tạo dữ liệu
     */
    private void initView(AttributeSet attributeSet) {
        // read attributes
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet
                , com.caltefen.fitpix.R.styleable.MenuItemInformation, 0, 0);
        String title = typedArray.getString(com.caltefen.fitpix.R.styleable.MenuItemInformation_infTitle);
        String mDescription = typedArray.getString(com.caltefen.fitpix.R.styleable.MenuItemInformation_infDescription);
        String mGroupTitle  = typedArray.getString(com.caltefen.fitpix.R.styleable.MenuItemInformation_infGroupTitle);
        Drawable mImIcon    = typedArray.getDrawable(com.caltefen.fitpix.R.styleable.MenuItemInformation_infIcon);
        String mTvSub       = typedArray.getString(com.caltefen.fitpix.R.styleable.MenuItemInformation_infTextSub);
        Drawable mImIconSub = typedArray.getDrawable(com.caltefen.fitpix.R.styleable.MenuItemInformation_infIconSub);
        // Defaults when an attribute is absent: the subscription icon is hidden, the switch is
        // hidden and the divider is shown.
        boolean mSwhiddenSubscription = typedArray.getBoolean(com.caltefen.fitpix.R.styleable.MenuItemInformation_infHiddenSubscription, true);
        boolean mSwshowSwitch = typedArray.getBoolean(com.caltefen.fitpix.R.styleable.MenuItemInformation_infShowSwitch, false);
        boolean mSwshowDivider = typedArray.getBoolean(com.caltefen.fitpix.R.styleable.MenuItemInformation_infShowDivider, true);
        typedArray.recycle();
        // view
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(mDescription)) {
            tvDescription.setText(mDescription);
            tvDescription.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(mTvSub)) {
            tvSub.setText(mTvSub);
            tvSub.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(mGroupTitle)) {
            tvGroupTitle.setText(mGroupTitle);
            tvGroupTitle.setVisibility(VISIBLE);
        }
        if (mImIcon != null) {
            imIcon.setImageDrawable(mImIcon);
            imIcon.setVisibility(VISIBLE);
        }
        if (mImIconSub != null) {
            imIconSub.setImageDrawable(mImIconSub);
            imIconSub.setVisibility(VISIBLE);
        }
        // These three are always set, so the attribute or its default overrides the layout's
        // visibility; for example, an unset infShowSwitch hides the switch.
        imSubcription.setVisibility(mSwhiddenSubscription ? GONE : VISIBLE);
        swCheck.setVisibility(mSwshowSwitch ? VISIBLE : GONE);
        divider.setVisibility(mSwshowDivider ? VISIBLE : GONE);
    }

    private void initControl() {
        // Every row's switch has the same id, so restoring saved view state would hand one row's
        // state to all of them (and report it to their listeners); the screens set it from the
        // stored settings instead.
        swCheck.setSaveEnabled(false);
        swCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mActionListener != null) {
                mActionListener.onCheckedListener(isChecked);
            }
        });
    }

    public void setIconSub(int id){
        imIconSub.setImageResource(id);
        imIconSub.setVisibility(VISIBLE);
    }

    /**
     * If the value differs from the current state, this fires the change listener, so the action
     * listener also hears programmatic changes unless it is set afterwards.
     */
    public void setSwChecked(boolean value){
        swCheck.setChecked(value);
    }

    public void setItemEnable(boolean isEnable) {
        // Enabling the row does not reach its children, so the switch is enabled separately; a
        // disabled row is drawn at 30% opacity.
        this.setEnabled(isEnable);
        this.setAlpha(isEnable ? 1f : .3f);
        swCheck.setEnabled(isEnable);
    }

    public void setDescription(String value) {
        // Null or empty input is ignored, so a description already shown cannot be cleared or
        // hidden through this method.
        if (TextUtils.isEmpty(value)) return;
        tvDescription.setText(value);
        tvDescription.setVisibility(VISIBLE);
    }

    public void setTextSub(String value) {
        // Same rule as setDescription: empty input leaves the previous sub text in place.
        if (TextUtils.isEmpty(value)) return;
        tvSub.setText(value);
        tvSub.setVisibility(VISIBLE);
    }

    public interface ActionListener {
        void onCheckedListener(boolean isChecked);
    }

}
