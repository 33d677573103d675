/*
 * Applies the side effects of switching the main tab. It records the page in mainModel, logs one
 * analytics event per known tab, refreshes the visible fragment, and manages video playback and
 * the tab-changed flag. The page is stored before the empty-list return, so mainModel follows the
 * pager even when there are no tabs.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.State
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.brivonia.wzhxl.ui.main.mine.MineFragment
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull

internal class TabSelectionHandler(
    private val activity: ComposeMainActivity,
    private val mainList: State<List<HomeTabBean>>,
) {
    suspend operator fun invoke(currentPage: Int) {
        activity.mainModel.setCurrentPage(currentPage)
        val tabBeans = mainList.value
        if (tabBeans.isNullOrEmpty()) {
            return
        }
        // Pages above 4 log nothing. Page 4 also calls notifyMsgNum(0, 4) and saves the current
        // time under spf_farm_point with commit.
        when (currentPage) {
            0 -> UpLogHelper.appLog("tabbar_platform", "发现tabbar_点击")
            1 -> UpLogHelper.appLog("tabbar_knowledge", "tabbar_知识")
            2 -> UpLogHelper.appLog("tabbar_learn", "tabbar_学习")
            3 -> UpLogHelper.appLog("tabbar_zxs", "tabbar_咨询")
            4 -> {
                UpLogHelper.appLog("tabbar_profile", "tabbar_我的")
                activity.notifyMsgNum(0, 4)
                spf.putLong("spf_farm_point", System.currentTimeMillis()).commit()
            }
        }
        // Only H5Fragment and MineFragment are refreshed; any other fragment is left unchanged.
        when (val fragment = activity.getCurrentFragment()) {
            is H5Fragment -> fragment.resumeWebView()
            is MineFragment -> fragment.onResume()
            else -> Unit
        }
        LogUtils.logd("LaunchedEffect currentPage $currentPage  ${activity.mainModel.getCurrentPage()}")
        // Leaving the first tab pauses its video; returning to it restores the previous state.
        if (currentPage != 0) {
            activity.mainModel.setTabChanged(false)
            ManageMeditationDownload.deleteObservers2()
            if (activity.mainModel.needsInit()) {
                // The playing state is saved before togglePlayback(true) changes it.
                activity.mainModel.setLastVideoState(activity.pageVideoModel.getPlayingState().value)
                activity.pageVideoModel.togglePlayback(true)
            }
        } else if (activity.mainModel.needsInit()) {
            // When the flag converts to false, playback is left alone, but tabChanged is still set
            // to true.
            if (activity.mainModel.getFlag().toBooleanNonNull()) {
                activity.pageVideoModel.togglePlayback(false)
            }
            activity.mainModel.setTabChanged(true)
        } else {
            activity.mainModel.setTabChanged(false)
        }
    }
}
