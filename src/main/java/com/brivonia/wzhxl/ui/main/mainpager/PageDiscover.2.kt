package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.utils.mainOpenMiniprogram
import com.melrenia.des.common.uplog.UpLogHelper

internal fun onFlowItemClick(item: RecommendFlowBean): Boolean {
    // 返回false表示已交给小程序打开，true表示未处理
    val canOpenVideo = when (item.sourceType) {
        // Either field being non-empty is enough here, but only miniArticleId is passed on.
        5 -> {
            if (!item.sceneCode.isNullOrEmpty() || !item.miniArticleId.isNullOrEmpty()) {
                mainOpenMiniprogram(item.miniArticleId)
                false
            } else {
                true
            }
        }
        6 -> {
            if (!item.sceneCode.isNullOrEmpty() || !item.miniArticleId.isNullOrEmpty()) {
                mainOpenMiniprogram(item.sceneCode, 6)
                false
            } else {
                true
            }
        }
        else -> true
    }

    // 记录流打开的日志
    UpLogHelper.logFlowClick(item.upPropertyBeanFlow)

    // The click is logged above for every item, whether or not it was handed off.
    return canOpenVideo
}
