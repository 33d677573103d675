/*
 * On any broadcast, it asks UpLogHelper to upload the time logs, then calls
 * setOpenCheckPendingIntent(false) once that upload call returns.
 */
package com.melrenia.des.common.uplog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.melrenia.des.utils.LogUtils

class UpLogReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.logd("timeLog onReceive")
        UpLogHelper.uploadTimeLog("不够20个，但当时有记录，5分钟后提交")
        UpLogHelper.setOpenCheckPendingIntent(false)
    }
}
