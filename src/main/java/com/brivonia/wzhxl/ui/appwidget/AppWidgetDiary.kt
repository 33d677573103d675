/*
 * Diary widget provider that logs add and delete events and delegates enabling and every received
 * broadcast to ExtendAppWidget. Enabling also calls checkWorkerDiaryOnce. Because onUpdate only
 * logs, the diary redraw, updateWidgetDiary, runs from AppWidgetDiaryWorker in these files, not
 * from this provider.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.common.uplog.UpLogHelper

/**
 * 幸福日记桌面小组件
 */
class AppWidgetDiary : AppWidgetProvider (){

    /**
     * 被删除时回调
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        UpLogHelper.saveLogRecordWithDefaults("diary_widget_del", "幸福日记_桌面小组件删除")
    }

    /**
     * 当最后一个widget实例被删除时回调
     */
    override fun onDisabled(context: Context) {
        // Unlike onDeleted, this skips super, whose AppWidgetProvider implementation is empty. It
        // reuses the delete key, so removing the last instance logs diary_widget_del twice.
        UpLogHelper.saveLogRecordWithDefaults("diary_widget_del", "幸福日记_桌面小组件删除")
    }

    /**
     * 创建成功时回调
     */
    override fun onEnabled(context: Context?) {
        Log.e("AppWidgetDiary", "onEnabled")
        ExtendAppWidget.onEnabled(context,"AppWidgetDiary")
        ExtendAppWidget.checkWorkerDiaryOnce(context)
        UpLogHelper.saveLogRecordWithDefaults("diary_widget_add", "幸福日记_添加到桌面成功")
    }

    /**
     * 接收广播，当其他事件发生时回调
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        ExtendAppWidget.onReceive(context, intent,"AppWidgetDiary")
    }

    /**
     * 当处于激活状态回调
     * 在以下情况下会调用此方法：用户将该应用组件的实例添加到其中一个宿主。
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // No redraw is requested, and the ids in appWidgetIds are ignored.
        Log.e("AppWidgetDiary", "onUpdate")
    }

}
