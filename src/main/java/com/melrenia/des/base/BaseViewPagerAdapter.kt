/*
 * Shows a fixed list of fragments with matching titles.
 */
package com.melrenia.des.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class BaseViewPagerAdapter : FragmentPagerAdapter {

    private val list: List<Fragment>

    private val titles: List<String>

    /**
     * The default behavior lets only the current page's fragment reach RESUMED. The other
     * fragments stop at STARTED.
     */
    constructor(
        fm: FragmentManager,
        mFragments: List<Fragment>,
        mTitles: List<String>,
        behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) : super(fm, behavior) {
        this.list = mFragments
        this.titles = mTitles
    }

    override fun getCount(): Int {
        return list.size
    }


    /**
     * titles is indexed by the fragment position, so it needs at least as many entries as the
     * fragment list. Otherwise this throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }


}
