/*
 * Attaches the tab's fragment to the tab's container, replacing any fragment already there. This
 * happens only when the fragment exists and the container's id can be found inside the given
 * layout.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageConfigBean

internal class TabFragmentReplacer(
    private val activity: FragmentActivity,
    private val page: Int,
    private val tabItem: MutableState<HomeMainPageConfigBean>
) : (FrameLayout) -> Unit {
    override fun invoke(layout: FrameLayout) {
        if (tabItem.value.fragment != null
            && tabItem.value.frameLayout?.let { layout.findViewById<FrameLayout>(it.id) } != null
        ) {
            // The tag carries the page number, so page 2 gives "webFragment2"; the commit runs
            // synchronously and does not fail after state is saved.
            activity.supportFragmentManager.beginTransaction().replace(
                tabItem.value.frameLayout?.id!!,
                tabItem.value.fragment!!,
                "webFragment$page"
            ).commitNowAllowingStateLoss()
        }
    }
}
