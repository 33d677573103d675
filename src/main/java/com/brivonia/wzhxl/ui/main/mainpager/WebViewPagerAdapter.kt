/*
 * Feeds a ViewPager2 from a fragment list that the caller supplies, returning the stored instance
 * for each position.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WebViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must be assigned before the pager asks for its count, or the lateinit access throws.
     */
    lateinit var fragments: List<Fragment>

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
