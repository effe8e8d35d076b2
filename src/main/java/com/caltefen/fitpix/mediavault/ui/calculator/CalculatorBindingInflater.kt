/*
 * Function object that inflates the calculator activity's view binding, with no parent view,
 * wherever a (LayoutInflater) -> binding function is expected.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

import android.view.LayoutInflater
import com.caltefen.fitpix.databinding.ActivityCalculatorBinding

internal object CalculatorBindingInflater : (LayoutInflater) -> ActivityCalculatorBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityCalculatorBinding.inflate(inflater)
}
