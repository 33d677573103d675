/*
 * Handles a tap on the home search bar. It opens SearchActivity with an aggType extra, then logs a
 * preset_search_click event. When tabs exist, the event's menuenter property is the name of the
 * tab on the pager's current page.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Intent

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.ui.search.SearchActivity
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils

@OptIn(ExperimentalFoundationApi::class)
internal class PageFirstSearchClick(
    private val activity: FragmentActivity,
    private val pagerState: PagerState,
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
) : () -> Unit {
    /**
     * The search screen is started before the event is built, so it opens whatever happens during
     * logging.
     */
    override fun invoke() {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("aggType", "1,2,6")
        activity?.startActivity(intent)
        val propertyBean = UpPropertyBean()
        // With an empty title list the event is still logged, only without menuenter. Otherwise
        // the current page picks the title, e.g. page 1 of titles A, B, C gives B.
        if (getTabTitles(tabTitles).isNotEmpty()) {
            val bean = getTabTitles(tabTitles)[pagerState.currentPage]
            LogUtils.logd("FragmentMain preset_search_click ${pagerState.currentPage} ${bean.name}")
            propertyBean.menuenter = bean.name
        }
        UpLogHelper.logIndex(
            "preset_search_click",
            "搜索栏_点击",
            propertyBean,
        )
    }
}
