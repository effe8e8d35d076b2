/*
 * Fits a single line of text to the view's width, re-run on each width change and each text
 * change. Before the first layout the width is 0, so the text-change pass returns early and the
 * size-change pass does the work. Every pass starts again from the ceiling, so shorter text grows
 * back.
 */
package com.caltefen.billinglib

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A one-line TextView that shrinks its text (down to 8sp) until it fits its width. */
class AutoSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val maxTextSize: Float = textSize
    /**
     * The floor is 8sp in pixels, so it follows the user's font scale.
     */
    private val minTextSize: Float = 8 * resources.displayMetrics.scaledDensity
    private val measurePaint = TextPaint()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) fitText(w)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fitText(width)
    }

    private fun fitText(viewWidth: Int) {
        // The TextView constructor sets the text before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (measurePaint == null) return
        val available = viewWidth - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0) return
        // Copies the view's typeface and style so the measured widths match what is drawn.
        measurePaint.set(paint)
        var size = maxTextSize
        measurePaint.textSize = size
        val content = text.toString()
        // Steps down 1px at a time: with a 48px ceiling and text that first fits at 40px, the loop
        // runs eight times.
        while (size > minTextSize && measurePaint.measureText(content) > available) {
            size -= 1f
            measurePaint.textSize = size
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
