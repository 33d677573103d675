/*
 * Returns the pager's page content and picks what each page shows by its tab's name. "首页" uses
 * pageFirst, the other four names put the tab's FrameLayout and fragment inside an AndroidView,
 * and any other name shows nothing. page must be a valid index into mainList's current value.
 */
package com.brivonia.wzhxl.ui.main

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.brivonia.wzhxl.ui.main.mainpager.pageFirst
import com.melrenia.des.activity.BaseFragment
import com.melrenia.des.common.model.HomeTabBean

// PagerPageContent.kt 文件
fun PagerPageContent(activity: ComposeMainActivity, mainList: State<List<HomeTabBean>>)
: @Composable PagerScope.(Int) -> Unit = { page ->
    val homeTabBean = mainList.value[page]
    when (homeTabBean.name) {
        "首页" -> {
            pageFirst(activity, activity.mainModel, activity.pageVideoModel)
        }
        "咨询", "学习", "我的", "知识" -> {
            AndroidView(
                factory = { context ->
                    FrameLayout(context).apply {
                        id = View.generateViewId()
                        // A view can have only one parent, so the shared frameLayout is first
                        // removed from its old FrameLayout host before it is added here.
                        if (homeTabBean.frameLayout?.parent != null) {
                            (homeTabBean.frameLayout?.parent as FrameLayout).removeAllViews()
                        }
                        addView(homeTabBean.frameLayout)
                        val fragment = homeTabBean.fragment
                        if (fragment is BaseFragment<*>) {
                            // A BaseFragment whose view was already created and loaded, but is not
                            // marked visible, gets onReload when its page is built again.
                            if (fragment.isViewCreated && fragment.isLoaded && !fragment.isVisibleToUser) {
                                fragment.onReload()
                            }
                        }
                    }
                },
                modifier = Modifier.Companion.fillMaxSize(),
                update = {
                    val fragment = homeTabBean.fragment
                    if (fragment != null) {
                        // Puts the fragment into the tab's frameLayout under a tag for each page,
                        // for example "webFragmentMain2" on page 2. frameLayout must not be null
                        // here, or the !! throws.
                        activity.supportFragmentManager.beginTransaction()
                            .replace(
                                homeTabBean.frameLayout?.id!!,
                                fragment,
                                "webFragmentMain$page"
                            )
                            .commitNowAllowingStateLoss()
                    }
                }
            )
        }
    }
}
