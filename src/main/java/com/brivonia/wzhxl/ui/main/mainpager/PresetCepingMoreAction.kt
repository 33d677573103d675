/*
 * Click handler for "more assessments": it logs the click right away, then posts a main-page H5
 * event from a coroutine, asking the listener to load and jump to the assessment page.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.EventBean
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*** 委派 — 热门测评"更多测评"点击 */
class PresetCepingMoreAction(
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        UpLogHelper.logIndex("preset_ceping_more_click", "热门测评_更多测评_点击")
        coroutineScope.launch {
            val bean = EventBean().apply {
                page = 1
                // The relative hash route becomes a full URL through ARouterUtil's toFullUrl
                // before the event is posted.
                url = ARouterUtil.run { "#/platformKnowledge/ceping?fromSource=app_platform".toFullUrl() }
                action = "mustLoadAndJumpPage"
            }
            eventPost(MessageEvent.MSG_MAIN_PAGE_H5, bean)
        }
    }
}
