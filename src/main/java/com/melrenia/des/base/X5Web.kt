/*
 * Adapts a Tencent X5 WebView to the H5WebView interface and passes the view's scroll events to an
 * optional OnScrollChangeListener2. initWebView must run before these hooks reach this class: it
 * installs callbackClient on the view and, when the X5 extension exists, webViewClientExtension as
 * well. callbackClient calls the view's super_ methods to keep default scrolling and touch
 * handling, then informs scrollListener of scroll and over-scroll events. Teardown goes through
 * destroy, which may drop the holder from WebPools6 and then strips and destroys the view, but
 * only on the main thread.
 */
package com.melrenia.des.base

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.just.agentweb.AgentWebConfig
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewCallbackClient
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.WebPools6

class X5Web(val webView: WebView) : H5WebView {
    /**
     * Taken once at construction and not refreshed later.
     */
    private var scrollY: Int? = webView.scrollY.toIntOrZero()
    /**
     * Set only through setScrollListener; while null, scroll events still get the view's default
     * handling but nothing else is told.
     */
    var scrollListener: OnScrollChangeListener2? = null
        private set

    // X5 extension callbacks are forwarded to the callback client
    val webViewClientExtension: IX5WebViewClientExtension by lazy {
        // Built lazily on first access. invalidate and onReceivedViewSource do nothing,
        // notifyAutoAudioPlay always answers false, and onResponseReceived keeps the base
        // behaviour; none of these reach callbackClient.
        object : ProxyWebViewClientExtension() {
            override fun invalidate() {
            }

            override fun onOverScrolled(
                scrollX: Int,
                scrollY: Int,
                clampedX: Boolean,
                clampedY: Boolean,
                view: View?
            ) {
                callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
            }

            override fun computeScroll(view: View?) {
                callbackClient.computeScroll(view)
            }

            override fun dispatchTouchEvent(ev: MotionEvent?, view: View?): Boolean {
                return callbackClient.dispatchTouchEvent(ev, view)
            }

            override fun onInterceptTouchEvent(ev: MotionEvent?, view: View?): Boolean {
                return callbackClient.onInterceptTouchEvent(ev, view)
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View?) {
                callbackClient.onScrollChanged(l, t, oldl, oldt, view)
            }

            override fun onTouchEvent(event: MotionEvent?, view: View?): Boolean {
                return callbackClient.onTouchEvent(event, view)
            }

            override fun overScrollBy(
                deltaX: Int,
                deltaY: Int,
                scrollX: Int,
                scrollY: Int,
                scrollRangeX: Int,
                scrollRangeY: Int,
                maxOverScrollX: Int,
                maxOverScrollY: Int,
                isTouchEvent: Boolean,
                view: View?
            ): Boolean {
                return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view)
            }

            override fun onResponseReceived(
                request: WebResourceRequest?,
                response: WebResourceResponse?,
                errorCode: Int
            ) {
                super.onResponseReceived(request, response, errorCode)
            }

            override fun notifyAutoAudioPlay(url: String?, result: JsResult): Boolean {
                return false
            }

            override fun onReceivedViewSource(data: String?) {
            }
        }
    }
    /**
     * Read by onLoadError and getFragment; clearWebView sets it back to null, after which load
     * errors are no longer passed on.
     */
    var h5Fragment: BaseH5Fragment2<*>? = null
        set(value) {
            field = value
        }
    /**
     * Installed on the view by initWebView. Each hook first runs the view's own super_
     * implementation so scrolling and touch work as usual; the touch hooks return that result
     * unchanged.
     */
    val callbackClient: WebViewCallbackClient by lazy {
        object : WebViewCallbackClient {
            override fun invalidate() {
            }

            override fun onOverScrolled(
                scrollX: Int,
                scrollY: Int,
                clampedX: Boolean,
                clampedY: Boolean,
                view: View?
            ) {
                // The default over-scroll handling runs before the listener is told.
                webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY)
                scrollListener
                    ?.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)

            }

            override fun computeScroll(view: View?) {
                webView.super_computeScroll()
            }

            override fun dispatchTouchEvent(ev: MotionEvent?, view: View?): Boolean {
                return webView.super_dispatchTouchEvent(ev)
            }

            override fun onInterceptTouchEvent(ev: MotionEvent?, view: View?): Boolean {
                return webView.super_onInterceptTouchEvent(ev)
            }

            override fun onScrollChanged(
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int,
                view: View?
            ) {
                // As with over-scrolling, the view handles the change first, and the listener then
                // gets the new (l, t) and previous (oldl, oldt) offsets.
                webView.super_onScrollChanged(l, t, oldl, oldt)

                scrollListener?.onScrollChange(view,l,t,oldl,oldt)
            }

            override fun onTouchEvent(event: MotionEvent?, view: View?): Boolean {
                return webView.super_onTouchEvent(event)
            }

            override fun overScrollBy(
                deltaX: Int,
                deltaY: Int,
                scrollX: Int,
                scrollY: Int,
                scrollRangeX: Int,
                scrollRangeY: Int,
                maxOverScrollX: Int,
                maxOverScrollY: Int,
                isTouchEvent: Boolean,
                view: View?
            ): Boolean {
                // Here the listener is told before the default handling, and any value it returns
                // is ignored; only super_overScrollBy decides the result.
                scrollListener?.overScrollBy(
                    deltaX,
                    deltaY,
                    scrollX,
                    scrollY,
                    scrollRangeX,
                    scrollRangeY,
                    maxOverScrollX,
                    maxOverScrollY,
                    isTouchEvent,
                    view
                )

                return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
            }
        }
    }

    override fun setLayerType(layerType: Int, nothing: Any?) {
        webView.setLayerType(layerType, null)
    }

    override fun setScrollListener(listener: OnScrollChangeListener2) {
        this.scrollListener = listener
    }

    /**
     * Goes back one page and returns true when there is history; otherwise it leaves the page
     * alone, and a false result means nothing happened.
     */
    override fun back(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun isHardwareAccelerated(): Boolean {
        return webView.isHardwareAccelerated
    }

    override fun canGoBack(): Boolean {
        return webView.canGoBack().toBooleanNonNull()
    }

    /**
     * Clears cache, history and form data in that order. Any exception stops the remaining steps
     * and is swallowed, printed only when AgentWebConfig.DEBUG is on.
     */
    override fun clearHistory() {
        try {
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
        } catch (e: Exception) {
            if (AgentWebConfig.DEBUG) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Source 0, the interface default, also removes this holder from WebPools6; any other value
     * skips the pool and only tears the view down.
     */
    override fun destroy(source: Int) {
        if (source == 0) WebPools6.removeWebview(this)
        clearWebView(webView)
    }

    /**
     * Forwarded only while h5Fragment is set; otherwise the error is dropped.
     */
    override fun onLoadError(failingUrl: String?) {
        (h5Fragment)?.onLoadError(failingUrl)
    }

    override fun getFragment(): BaseH5Fragment2<*>? {
        return h5Fragment
    }

    override fun evaluateJavascript(he: String, function: () -> Unit) {
        webView.evaluateJavascript(he) { function() }
    }

    override fun getContext(): Context? {
        return webView.context
    }

    override fun initWebView() {
        LogUtils.logd("X5Web initX5")
        webView.setWebViewCallbackClient(callbackClient)
        // The extension may be absent, in which case only the callback client is installed.
        if (webView.x5WebViewExtension != null) {
            webView.x5WebViewExtension.setWebViewClientExtension(
                webViewClientExtension
            )
        }
    }

    fun clearWebView(m: WebView?) {
        LogUtils.logd(" X5Web clearWebView $this")
        if (m == null) return
        // When called off the main thread it returns without touching the view, so the view is
        // neither stopped nor destroyed and h5Fragment is kept.
        if (Looper.myLooper() != Looper.getMainLooper()) return
        m.stopLoading()
        // Drops every queued runnable and message on the view's handler, so none of them run
        // against the destroyed view.
        m.handler?.removeCallbacksAndMessages(null)
        m.removeAllViews()
        // Detaches the view from its parent so it leaves the layout before it is destroyed.
        m.parent?.let {
            (it as ViewGroup).removeView(m)
        }
        h5Fragment = null
        m.webChromeClient = null
        m.webViewClient = null
        m.tag = null
        // Runs last, once loading has stopped, the view is detached and its clients, tag and
        // fragment link are cleared.
        m.destroy()
    }


    override fun loadUrl(realUri: String?) {
        // A null URL returns early and nothing is loaded; postUrl below does the same.
        webView.loadUrl(realUri ?: return)

    }

    override fun onPause() {
        webView.onPause()
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun postUrl(realUri: String?, toByteArray: ByteArray) {
        webView.postUrl(realUri ?: return, toByteArray)
    }

    override fun reload() {
        webView.reload()
    }

    override fun scrollBy(x: Int, y: Int) {
        webView.scrollBy(x, y)
    }

    override fun scrollTo(x: Int, tran: Int) {
        webView.scrollTo(x, tran)
    }

    override fun setVisibility(visible: Int) {
        webView.visibility = visible
    }
}
