/*
 * Builds ViewPager pages by inflating one layout per list entry and handing each view to the
 * initView lambda. The list only sets the page count; the lambda reads any data it needs. Each
 * page is keyed by its own view. primaryView follows the current page as the ViewPager reports it.
 */
package com.melrenia.des.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class BasePagerAdapter(
    private val list: List<Any>,
    private val resLayout: Int,
    private val initView: (view: View, position: Int, adapter: PagerAdapter) -> Unit
) : PagerAdapter() {

    var primaryView: View? = null
        private set

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(resLayout, container, false)
        // The tag is the only link from a page view back to its position, since the adapter keeps
        // no map of pages.
        view.tag = position
        // initView runs before addView, so the view is bound before it is attached to the
        // container.
        initView(view, position, this)
        container.addView(view)
        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so
        // initView binds each one again.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check works because instantiateItem returns the view itself as the key.
        return view === `object`
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // primaryView stays null until the ViewPager first calls setPrimaryItem.
        this.primaryView = `object` as View
    }

}
