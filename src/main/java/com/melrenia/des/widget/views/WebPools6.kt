/*
 * Builds a new web view on every acquire and records it in a list holding at most two entries.
 * Each view starts on the application context inside a MutableContextWrapper and is then rebased
 * onto the caller's context.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.content.MutableContextWrapper
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.H5WebView
import com.melrenia.des.base.X5Web
import com.melrenia.des.utils.LogUtils

object WebPools6 {

    @Synchronized
    fun acquireWebViewInternal(context: Context): H5WebView {
        val mutableContextWrapper = MutableContextWrapper(BaseApplication.getApplication())

        val webView = WebViewCacheHolder.createWebView(mutableContextWrapper)

        // With two views already recorded, a third acquire removes the oldest one first, so the
        // list returns to two after the add.
        if (webViewCacheStack.size >= CACHED_WEB_VIEW_MAX_NUM) {
            //超过最大缓存，去除队头元素
            val headElement = webViewCacheStack[0]
            webViewCacheStack.let {
                it.remove(headElement)
            }
            // The evicted view is destroyed only when its inner view has no parent; a non-X5Web
            // entry casts to null and is therefore always destroyed.
            if ((headElement as? X5Web)?.webView?.parent == null) {
                headElement.destroy()
            }
        }

        webViewCacheStack.add(webView)

        // Swapping the base context lets the view built on the application context use the
        // caller's context.
        if (webView.getContext() is MutableContextWrapper) {
            val mutableContext = webView.getContext() as MutableContextWrapper
            mutableContext.baseContext = (context)
        }
        LogUtils.logd("$TAG acquireWebViewInternal size=${webViewCacheStack.size}  webview ${webView.hashCode()}")
        return webView
    }

    /**
     * Seeds the list only when it is empty.
     */
    fun init() {
        if (webViewCacheStack.isEmpty()) {
            prepareWebView()
        }
    }

    fun prepareWebView() {
        val mutableContextWrapper = MutableContextWrapper(BaseApplication.getApplication())
        webViewCacheStack.add(WebViewCacheHolder.createWebView(mutableContextWrapper))
    }

    fun removeWebview(webview: H5WebView) {
        webViewCacheStack.remove(webview)
    }

    private val webViewCacheStack: MutableList<H5WebView> by lazy { mutableListOf() }

    private var CACHED_WEB_VIEW_MAX_NUM = 2

    var TAG = "WebPools"
}
