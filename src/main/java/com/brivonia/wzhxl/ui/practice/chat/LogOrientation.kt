/*
 * Logs whether the given Configuration orientation is landscape or portrait, and any other value
 * logs nothing.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.res.Configuration

import com.melrenia.des.utils.LogUtils

/**
 * 根据屏幕方向打印日志
 * @param orientation 当前Configuration<.orientation>
 */
suspend fun logOrientation(orientation: Int) {
    when (orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> LogUtils.logd("orientation 当前为横屏模式")
        Configuration.ORIENTATION_PORTRAIT -> LogUtils.logd("orientation 当前为竖屏模式")
    }
}
