/*
 * Logs the action of each received broadcast and branches on two ExtendAppWidget actions, where
 * only the MEDI branch does work: it logs the key_push string extra.
 */
package com.brivonia.wzhxl.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.utils.LogUtils

class AppWidgetAddReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.logd("WebviewReceiver  " + intent?.action)
        when (intent?.action) {
            ExtendAppWidget.ACTION_CREATE_APPWIDGET -> {
                //创建小组件
            }
            ExtendAppWidget.ACTION_APPWIDGET_MEDI -> {
                // getStringExtra returns null when key_push is absent, and the log then shows
                // null.
                val key = intent?.getStringExtra("key_push")
                LogUtils.logd("AppWidgetAddReceiver ACTION_APPWIDGET_MEDI key=$key }")
            }
        }

    }
}
