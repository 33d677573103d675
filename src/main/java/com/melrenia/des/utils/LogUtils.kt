package com.melrenia.des.utils

import android.util.Log

/**
 * The app's log: loge always writes errors; logd writes debug lines once init() has switched
 * them on, which the main screen does after launch.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    var isLog = false

    fun init() {
        isLog = true
    }

    @JvmStatic
    fun logd(msg: String?) {
        if (isLog) Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun logd(tag: String?, msg: String?) {
        if (isLog) Log.d(tag ?: TAG, msg ?: "")
    }

    @JvmStatic
    fun loge(msg: String?) {
        Log.e(TAG, msg ?: "")
    }

    @JvmStatic
    fun loge(e: Throwable?, msg: String?) {
        Log.e(TAG, msg ?: "", e)
    }
}
