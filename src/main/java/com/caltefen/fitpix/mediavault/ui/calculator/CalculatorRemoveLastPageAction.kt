/*
 * Undoes an added onboarding page by dropping the adapter's last page and stepping the pager back
 * one page. Removal is skipped when the adapter is not an OnboardingPagerAdapter, yet the pager
 * still steps back.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.OnboardingPagerAdapter
import com.caltefen.fitpix.mediavault.utils.prevPage

internal class CalculatorRemoveLastPageAction(private val activity: CalculatorActivity) :
    () -> Unit {
    override fun invoke() {
        (activity.viewPager?.adapter as? OnboardingPagerAdapter)?.removeLast()
        activity.viewPager?.prevPage(true)
    }
}
