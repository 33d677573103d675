/*
 * Takes the page count and the titles from one titles list. Subclasses supply getItem, one
 * fragment for each title.
 */
package com.melrenia.des.base

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentStateAdapter protected constructor(
    fm: FragmentManager,
    private val titles: List<String>,
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return titles.size
    }


    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
