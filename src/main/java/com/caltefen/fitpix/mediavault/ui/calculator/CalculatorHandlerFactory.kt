/*
 * Each call builds a new Handler on the main looper, so posted work runs on the UI thread.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

import android.os.Handler
import android.os.Looper

internal object CalculatorHandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
