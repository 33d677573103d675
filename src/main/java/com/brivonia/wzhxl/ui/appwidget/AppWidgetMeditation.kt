/*
 * Widget provider for the meditation widget. It forwards lifecycle broadcasts to ExtendAppWidget
 * and records add and remove events with UpLogHelper. onReceive first lets the base class dispatch
 * to the other callbacks, then passes the same intent to ExtendAppWidget.onReceive under this
 * provider's name.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.common.uplog.UpLogHelper

/**
 * 小部件视图类
 */
class AppWidgetMeditation : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Only delegates to the base class, so size changes cause no redraw here.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Runs for each batch of removed instances, whether or not others remain.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        UpLogHelper.saveLogRecordWithDefaults("meditation_player_widget_del", "冥想馆_桌面小组件删除")
    }

    /**
     * The system calls this only when the last instance is removed.
     */
    override fun onDisabled(context: Context) {
        Log.e("MeditationWorker", "onDisabled")
        UpLogHelper.saveLogRecordWithDefaults("meditation_player_widget_del", "冥想馆_桌面小组件删除")
    }

    override fun onEnabled(context: Context) {
        Log.e("MeditationWorker", "onEnabled")
        // Runs when the first instance is added and passes the same provider name that onReceive
        // uses.
        ExtendAppWidget.onEnabled(context, "AppWidgetMeditation")
        UpLogHelper.saveLogRecordWithDefaults("meditation_player_widget_add", "冥想馆_添加到桌面成功")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Runs after super, so any onUpdate, onEnabled or onDeleted dispatch has already finished.
        ExtendAppWidget.onReceive(context, intent, "AppWidgetMeditation")
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Log.e("MeditationWorker", "onUpdate")
        // Redraws through updateWidgetMedi(context) without using appWidgetIds, the same call
        // AppWidgetMeditationWorker makes.
        ExtendAppWidget.updateWidgetMedi(context)

    }
}
