package com.melrenia.des.utils

import android.content.Context
import android.os.Build
import android.webkit.WebView

/** WebView set-up of the application. */
object WebViewUtil {
    /**
     * Since Android P a process other than the main one must give WebView its own data directory,
     * or WebView refuses to start there.
     */
    fun handleWebViewDir(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isMainProgress(context)) {
            WebView.setDataDirectorySuffix(getCurrentProcessName(context))
        }
    }
}
