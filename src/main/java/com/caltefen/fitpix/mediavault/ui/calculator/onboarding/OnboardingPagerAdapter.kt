/*
 * Serves a fixed list of fragment instances to a ViewPager2 by position, and removeLast drops the
 * final page from that list.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(fa: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun removeLast() {
        // Size taken before removal; with 3 pages, position 2 is the one reported removed. The
        // cast needs the supplied list to be mutable.
        val index = fragments.size
        (fragments as MutableList).removeLast()
        notifyItemRemoved(index - 1)
    }
}
