/*
 * Sets up a CommonNavigator whose tabs come from a TabTitleAdapter built on the title list, and
 * passes each tab click on to the caller's listener.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import tabs.TabTitleAdapter

class TabNavigator(context: Context, list: List<String>, tabClickListener: TabTitleAdapter.OnTabClickListener) : CommonNavigator(context) {
    init {
        // The adapter gets its own wrapper that passes the clicked position through unchanged.
        adapter = TabTitleAdapter(context, list, object : TabTitleAdapter.OnTabClickListener {
            override fun onTabClick(position: Int) {
                tabClickListener.onTabClick(position)
            }
        })
        overScrollMode = OVER_SCROLL_NEVER
    }
}
