package com.caltefen.fitpix.mediavault.utils

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Tells a single tap from a double tap: a second tap within [interval] ms fires onDoubleClick,
 * otherwise onSingleClick fires once the interval has passed with no second tap.
 */
class DoubleClick(
    private val listener: DoubleClickListener,
    private val interval: Long = 250L
) : View.OnClickListener {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun onClick(view: View) {
        val single = pending
        if (single != null) {
            handler.removeCallbacks(single)
            pending = null
            listener.onDoubleClick(view)
        } else {
            val r = Runnable {
                pending = null
                listener.onSingleClick(view)
            }
            pending = r
            handler.postDelayed(r, interval)
        }
    }
}
