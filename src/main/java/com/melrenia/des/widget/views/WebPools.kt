/*
 * Routes web view acquisition and warm-up to WebPools6 when the SDK level is 23 or lower and
 * isWZH() holds, and to WebViewCacheHolder otherwise.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.os.Build
import com.melrenia.des.base.H5WebView
import com.melrenia.des.utils.isWZH

object WebPools {

    /**
     * Evaluated once, when the object is first used.
     */
    var isAndroid6 = Build.VERSION.SDK_INT <= 23 && isWZH()

    fun acquireWebViewInternal(mActivity: Context): H5WebView =
        if (isAndroid6) {
            WebPools6.acquireWebViewInternal(mActivity)
        } else {
            WebViewCacheHolder.acquireWebViewInternal(mActivity)
        }

    /**
     * Any Exception during warm-up is swallowed, and views are then built when acquired.
     */
    fun init() {
        try {
            if (isAndroid6) {
                WebPools6.init()
            } else {
                WebViewCacheHolder.init()
            }
        } catch (e: Exception) {
        }
    }
}
