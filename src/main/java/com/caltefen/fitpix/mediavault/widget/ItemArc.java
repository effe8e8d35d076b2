/*
 * A compound view that inflates the item_arc layout into itself to show a text label and an image.
 * Each constructor first inflates the layout and finds the two child views. The XML constructors
 * then apply the title, background and image attributes to those views, so initView must run
 * before initParams.
 */
package com.caltefen.fitpix.mediavault.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltefen.fitpix.mediavault.R;

public class ItemArc extends LinearLayout {

    private TextView tv;
    private ImageView imv;
    public ItemArc(Context context) {
        super(context);
        initView(context);
    }

    public ItemArc(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
        initParams(context, attributeSet);
    }

    public ItemArc(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
        initParams(context, attributeSet);
    }

    private void initView(Context context) {
        // Passing this with attachToRoot true adds the inflated children to this layout and
        // returns the layout itself, so the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_arc, this, true);
        tv = view.findViewById(R.id.tv);
        imv = view.findViewById(R.id.imv);
    }

    /**
     * Get params from XML
     */
    private void initParams(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attributeSet,
                com.caltefen.fitpix.R.styleable.ItemArcComponent,
                0, 0
        );
        // get values from XML
        String title = typedArray.getString(com.caltefen.fitpix.R.styleable.ItemArcComponent_arc_title);
        Drawable background = typedArray.getDrawable(com.caltefen.fitpix.R.styleable.ItemArcComponent_arc_background);
        Drawable imgRes = typedArray.getDrawable(com.caltefen.fitpix.R.styleable.ItemArcComponent_arc_image);
        typedArray.recycle();

        // An absent title gives null here, which leaves the label empty. The background and image
        // are applied only when set, so otherwise the layout's own drawables stay.
        tv.setText(title);
        if (background != null)
            imv.setBackground(background);

        if (imgRes != null)
            imv.setImageDrawable(imgRes);
    }

}
