/*
 * Final step for a batch of learn courses. It replaces the stored course box contents with the
 * given list, then calls ExtendAppWidget.updateLeanrFinnly to redraw the widget with those
 * RemoteViews.
 */
package com.brivonia.wzhxl.utils

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import app.box.BoxManager
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.utils.LogUtils

class LearnListSaver(
    private val remoteViews: RemoteViews,
    private val context: Context,
    private val type: Class<*>,
    private val componentName: ComponentName
) : (List<AppWidgetCourseBoxBean>) -> Unit {
    override fun invoke(learnResult: List<AppWidgetCourseBoxBean>) {
        LogUtils.logd(" ${ExtendAppWidget.TAG} fromIterable finish  ${learnResult.size}")
        // Clearing before put leaves the box holding only this batch, with no entries from earlier
        // loads.
        BoxManager.getAppWidgetCourseBox()?.removeAll()
        BoxManager.getAppWidgetCourseBox()?.put(learnResult)
        // Because of erasure this cast is not checked at run time, so type must already be a
        // RemoteViewsService subclass.
        @Suppress("UNCHECKED_CAST")
        ExtendAppWidget.updateLeanrFinnly(remoteViews, context, type as Class<android.widget.RemoteViewsService>, componentName)
    }
}
