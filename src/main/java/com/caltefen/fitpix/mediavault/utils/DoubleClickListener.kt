/*
 * Callbacks for DoubleClick: one for a lone tap after the wait, one for a second tap.
 */
package com.caltefen.fitpix.mediavault.utils

import android.view.View

interface DoubleClickListener {
    fun onSingleClick(view: View)
    fun onDoubleClick(view: View)
}
