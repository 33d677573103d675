package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.app.Activity
import android.app.AlertDialog
import com.melrenia.des.utils.NetUtil

/**
 * Downloads off Wi-Fi ask first: on Wi-Fi the callback gets true at once; on mobile data a dialog
 * asks, and the choice (continue = true, cancel = false) is handed on.
 */
@JvmName("wifiAllowOn")
fun Activity.wifiAllow(callback: (Boolean) -> Unit) {
    if (NetUtil.isWifi(this)) {
        callback(true)
        return
    }
    AlertDialog.Builder(this)
        .setMessage("当前为非WiFi环境，是否使用流量下载？")
        .setPositiveButton("继续下载") { _, _ -> callback(true) }
        .setNegativeButton("取消") { _, _ -> callback(false) }
        .show()
}

fun wifiAllow(activity: Activity, callback: (Boolean) -> Unit) = activity.wifiAllow(callback)
