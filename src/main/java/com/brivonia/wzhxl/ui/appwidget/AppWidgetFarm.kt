/*
 * Farm widget provider. The AppWidgetProvider base dispatches standard launcher broadcasts from
 * onReceive to the callbacks below, and ExtendAppWidget.onReceive then gets the same intent tagged
 * with logTag. Enabling and updates go to ExtendAppWidget, and add and delete events are recorded
 * through UpLogHelper. The redraw in onUpdate, updateWidgetFarm, is the same one
 * AppWidgetFarmWorker runs.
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
 * 农场桌面小组件
 */
class AppWidgetFarm : AppWidgetProvider() {
    /**
     * Tag used in every Log call and passed to each ExtendAppWidget call that takes a tag in this
     * provider.
     */
    private val logTag = "AppWidgetFarm"

    /**
     * 控件大小改变的时候会调用
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * 被删除时回调
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Log.e(logTag, "onDeleted 被删除时回调")
        UpLogHelper.saveLogRecordWithDefaults("farm_widget_del", "庄园_桌面小组件删除")
    }

    /**
     * 当最后一个widget实例被删除时回调
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Log.e(logTag, "onDisabled 当最后一个widget实例被删除时回调")
        // Same event key as onDeleted, so removing the last instance records farm_widget_del from
        // both callbacks.
        UpLogHelper.saveLogRecordWithDefaults("farm_widget_del", "庄园_桌面小组件删除")
    }

    /**
     * 创建成功时回调
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Log.e(logTag, "onEnabled 创建成功")
        ExtendAppWidget.onEnabled(context, logTag)
        UpLogHelper.saveLogRecordWithDefaults("farm_widget_add", "庄园_添加到桌面成功")
    }

    /**
     * 接收广播，当其他事件发生时回调
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        ExtendAppWidget.onReceive(context, intent, logTag)
    }

    /**
     * 当处于激活状态回调
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.e(logTag, "onUpdate appWidgetIds")
        ExtendAppWidget.updateWidgetFarm(context)
    }

}
