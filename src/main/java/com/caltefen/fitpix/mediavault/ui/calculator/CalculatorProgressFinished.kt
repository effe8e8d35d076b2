/*
 * Waits 500 milliseconds, then clears every character from the PIN progress view; it must run
 * inside a coroutine.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

import kotlinx.coroutines.delay

internal suspend fun CalculatorActivity.progressFinished() {
    delay(500)
    pinProgressView?.removeAllCharacter()
}
