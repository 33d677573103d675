/*
 * Logs a tab click made from the tab row, sending the clicked tab's type and name with the click
 * position "fromtab".
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.brivonia.wzhxl.model.DiscoverTabBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean

suspend fun reportTabClick(index: Int, nestedTabs: SnapshotStateList<DiscoverTabBean>?) {
    //日志上报
    if (!nestedTabs.isNullOrEmpty()) {
        val item = nestedTabs?.get(index)
        UpLogHelper.logIndex(
            "pageindex_find_flow_tab", "信息流_tab_点击",
            UpPropertyBean().apply {
                tabtype = item?.type
                tabname = item?.name
                clickpos = "fromtab"
            }
        )
    }
}
