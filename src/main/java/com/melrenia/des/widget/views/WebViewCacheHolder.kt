/*
 * Keeps one pre-built web view ready. Acquire pops it, building one first if the stack is empty,
 * and immediately builds its replacement, so the stack holds one view after init and after every
 * acquire. The views are wrapped in X5Web and built on the application context, which is swapped
 * for the caller's context on acquire.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import androidx.core.content.ContextCompat
import app.resource.DrawableResIds
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.H5WebView
import com.melrenia.des.base.X5Web
import java.util.Stack

object WebViewCacheHolder {
    @Synchronized
    fun acquireWebViewInternal(context: Context): H5WebView {
        if (webViewCacheStack.empty()) {
            prepareWebView()
        }
        val webView = webViewCacheStack.pop()
        // Building the replacement right away means the next caller gets a ready view instead of
        // waiting for construction.
        prepareWebView()
        if (webView.getContext() is MutableContextWrapper) {
            val mutableContextWrapper = webView.getContext() as MutableContextWrapper
            mutableContextWrapper.baseContext = (context)
        }
        return webView
    }

    @Synchronized
    fun createWebView(context: Context): H5WebView {
        val webView = MyNestedScrollX5WebView(context)
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        // From API 29 the vertical scrollbar uses a custom thumb and no track drawable; older
        // levels keep the defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.verticalScrollbarThumbDrawable = ContextCompat.getDrawable(BaseApplication.getApplication(), DrawableResIds.shape_scroll_webview)
            webView.setVerticalScrollbarTrackDrawable(null)
        }
        return X5Web(webView)
    }

    fun init() {
        if (webViewCacheStack.empty()) {
            prepareWebView()
        }
    }

    @Synchronized
    fun prepareWebView() {
        webViewCacheStack.push(createWebView(MutableContextWrapper(BaseApplication.getApplication())))
    }

    /**
     * Shared by the synchronized methods, which all lock this object, so the nested prepareWebView
     * call inside acquire re-enters the same lock.
     */
    private val webViewCacheStack = Stack<H5WebView>()
}
