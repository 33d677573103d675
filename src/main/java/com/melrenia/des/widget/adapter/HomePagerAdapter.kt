/*
 * Pager adapter whose pages, count and ids all come from a list of home tabs, each carrying its
 * fragment.
 */
package com.melrenia.des.widget.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.utils.toLongOrZero

open class HomePagerAdapter(fm: FragmentManager, private val mTitles: List<HomeTabBean>, behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = mTitles.size

    override fun getItem(position: Int): Fragment = mTitles[position].fragment!!

    /**
     * FragmentPagerAdapter builds its fragment tag from this id, so tabs with equal ids reuse one
     * cached fragment.
     */
    override fun getItemId(position: Int): Long = mTitles[position].id.toLongOrZero()

    /**
     * Returns the fragment's index in the list, or POSITION_UNCHANGED when it is absent. It never
     * reports POSITION_NONE.
     */
    override fun getItemPosition(obj: Any): Int {
        var i = 0
        mTitles.forEach {
            if (it.fragment == obj) return i
            i++
        }
        return POSITION_UNCHANGED
    }
}
