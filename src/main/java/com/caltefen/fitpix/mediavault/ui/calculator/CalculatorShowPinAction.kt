/*
 * Wraps the activity's showPinView as a no-argument function for callers that expect () -> Unit.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

internal class CalculatorShowPinAction(private val activity: CalculatorActivity) : () -> Unit {
    override fun invoke() = activity.showPinView()
}
