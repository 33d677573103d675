package com.melrenia.des.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager behind tab bars (main tabs, message tabs, study record): a tab tap switches to its
 * page at once instead of scrolling through the pages between.
 */
class CustomScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
