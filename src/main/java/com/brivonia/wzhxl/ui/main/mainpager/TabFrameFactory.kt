/*
 * Builds a host FrameLayout with a fresh id and places the tab's shared frameLayout in it, so the
 * same content view can move into each newly built host.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.view.View
import androidx.compose.runtime.MutableState
import com.brivonia.wzhxl.model.HomeMainPageConfigBean

internal class TabFrameFactory(
    private val tabItem: MutableState<HomeMainPageConfigBean>
) : (android.content.Context) -> android.widget.FrameLayout {
    override fun invoke(ctx: android.content.Context): android.widget.FrameLayout {
        return android.widget.FrameLayout(ctx).apply {
            id = View.generateViewId()
            // A view can have only one parent, so the previous host is emptied before addView, and
            // the fragment is marked visible again.
            if (tabItem.value.frameLayout?.parent != null) {
                (tabItem.value.frameLayout?.parent
                        as android.widget.FrameLayout).removeAllViews()
                tabItem.value.fragment?.setHidden(false)
            }
            addView(tabItem.value.frameLayout)
        }
    }
}
