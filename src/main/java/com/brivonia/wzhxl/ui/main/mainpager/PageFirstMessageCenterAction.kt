/*
 * Click handler for the message center entry. It logs a preset_msg_center event tagged with the
 * current tab's name. When activity?.loginTologin() gives true, it clears the diary red dot and
 * opens the messages screen. It ends by sending the APP_RE_ACTIVE log whether or not that branch
 * ran.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.utils.GlobalLogHelper
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.toBooleanNonNull

internal class PageFirstMessageCenterAction(
    private val activity: FragmentActivity?,
    private val pagerState: PagerState,
    private val tabTitles: State<List<HomeMainPageConfigBean>>
) : () -> Unit {
    override fun invoke() {
        var bean = UpPropertyBean()
        if (!tabTitles.value.isNullOrEmpty()) {
            // currentPage indexes the list directly, so a non-empty list must hold at least
            // currentPage + 1 entries.
            val tabTitle = tabTitles.value[pagerState.currentPage]
            LogUtils.logd("FragmentMain preset_search_click " + tabTitle.name)
            bean.menuenter = tabTitle.name
        }
        UpLogHelper.logIndex("preset_msg_center", "消息中心_点击", bean)

        // With a null activity the safe call is skipped, and null is what reaches
        // toBooleanNonNull.
        if (activity?.loginTologin().toBooleanNonNull()) {
            Http.clearDiaryRedDot()
            ARouterUtil.openMyMessages()
        }
        GlobalLogHelper.milog("APP_RE_ACTIVE")
    }
}
