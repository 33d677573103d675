/*
 * Second study page widget provider, matching AppWidgetLearnL except for the tag AppWidgetLearnV
 * given to ExtendAppWidget. Enabling calls ExtendAppWidget.onEnabled and then
 * checkWorkerLearnOnce, and logs study_widget_add; deletions log study_widget_del.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.common.uplog.UpLogHelper

/**
 * 学习页桌面小组件
 */
class AppWidgetLearnV : AppWidgetProvider() {
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        UpLogHelper.saveLogRecordWithDefaults("study_widget_del", "学习页_桌面小组件删除")
    }

    /**
     * Skips super and only logs, with the same key as onDeleted, so removing the last instance
     * logs study_widget_del twice.
     */
    override fun onDisabled(context: Context) {
        UpLogHelper.saveLogRecordWithDefaults("study_widget_del", "学习页_桌面小组件删除")
    }

    override fun onEnabled(context: Context?) {
        ExtendAppWidget.onEnabled(context,"AppWidgetLearnV")
        ExtendAppWidget.checkWorkerLearnOnce(context)
        UpLogHelper.saveLogRecordWithDefaults("study_widget_add", "学习页_添加到桌面成功")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        ExtendAppWidget.onReceive(context, intent, "AppWidgetLearnV")
    }

    /**
     * Empty, so system update broadcasts trigger no redraw here.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    }
}
