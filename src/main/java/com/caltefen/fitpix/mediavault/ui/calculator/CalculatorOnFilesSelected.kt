/*
 * Reacts to a chosen file count by adding a FileMagicFragment page to the calculator's onboarding
 * pager.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

import androidx.core.os.bundleOf
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.FileMagicFragment
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.OnboardingPagerAdapter
import com.caltefen.fitpix.mediavault.utils.nextPage

// Appends a page for the selected files and moves the pager onto it.
internal class CalculatorOnFilesSelected(private val activity: CalculatorActivity) : (Int) -> Unit {
    /**
     * The count is stored as numberOfFile in the new page's arguments, and the page's callback
     * opens the PIN view.
     */
    override fun invoke(size: Int) {
        // The list backing the adapter grows first, then notifyItemInserted(size - 1) reports the
        // new last item; a third page gives index 2.
        activity.fragments?.add(FileMagicFragment { activity.showPinView() }.apply {
            arguments = bundleOf("numberOfFile" to size)
        })
        (activity.viewPager?.adapter as? OnboardingPagerAdapter)
            ?.notifyItemInserted(activity.fragments!!.size - 1)
        activity.viewPager?.nextPage(true)
    }
}
