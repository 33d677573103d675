/*
 * Broadcast receiver that registers the WeChat app and then detaches the activity's refresh
 * receiver.
 */
package com.brivonia.wzhxl.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivonia.commonlibrary.registerWechatApp

class FirstFocusReceiver(
    private val activity: ComposeMainActivity,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        registerWechatApp()

        // The field is set to null afterwards so it no longer points at the receiver that was just
        // unregistered.
        activity.unregisterReceiver(activity.refreshReceiver)
        activity.refreshReceiver = null
    }
}
