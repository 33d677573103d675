/*
 * Handles a parsed course response for the learn widget. The stored course box is always emptied
 * first. A list payload then replaces the in-memory list, and its first four entries are stored
 * and shown. Any other payload only refreshes the widget from the data it already has.
 */
package com.brivonia.wzhxl.utils

import app.box.BoxManager
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson

internal val handleLearnResult: (BaseResult<Any>) -> Unit = { result ->
    LogUtils.logd("${ExtendAppWidget.TAG} Factory createWork ${result.data?.toJson()}")
    BoxManager.getAppWidgetCourseBox()?.removeAll()
    if (result.data is MutableList<*>) {
        ExtendAppWidget.listLearn.clear()
        val learnResult =
            result.data as MutableList<AppWidgetCourseBoxBean>
        // The widget keeps at most four courses. A list of two stays at two, and a list of ten is
        // cut to four.
        val take = learnResult.take(4).toMutableList()
        BoxManager.getAppWidgetCourseBox()?.put(take)
        ExtendAppWidget.updateLearnData(BaseApplication.getApplication(), take)
    } else {
        ExtendAppWidget.updateLearnData(BaseApplication.getApplication())
    }
}
