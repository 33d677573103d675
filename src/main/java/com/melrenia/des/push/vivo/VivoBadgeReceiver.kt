package com.melrenia.des.push.vivo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Takes the unread-message count of the in-app message box ("count") and shows it as the vivo
 * launcher's badge on the app icon.
 */
class VivoBadgeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val count = intent.getIntExtra("count", 0)
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val badge = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
        badge.putExtra("packageName", context.packageName)
        badge.putExtra("className", launcher.className)
        badge.putExtra("notificationNum", count)
        // FLAG_RECEIVER_INCLUDE_BACKGROUND: the launcher is a background receiver
        badge.addFlags(0x01000000)
        context.sendBroadcast(badge)
    }
}
