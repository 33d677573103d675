/*
 * On each broadcast, reads the currently active network info and posts it in a MSG_NET_CHANGE
 * event; any exception is reported through toastException instead of propagating.
 */
package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.net.ConnectivityManager

/**
 * 网络变化广播，收到后发送当前网络信息事件
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips everything, so no event is posted.
        context?.also {
            try {
                val connectivityManager = context
                    .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // Null when no network is active; the null is posted as the event payload
                // unchanged.
                val activeNetworkInfo = connectivityManager
                    .activeNetworkInfo
                eventPost(MessageEvent.MSG_NET_CHANGE, activeNetworkInfo)
            } catch (e: Exception) {
                e.toastException("获取网络状态出错")
            }
        }
    }
}
