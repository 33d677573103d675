/*
 * Declares the web view operations that page fragments rely on, so an AgentWeb-backed holder and
 * an X5 WebView-backed holder can be swapped behind one type.
 */
package com.melrenia.des.base

import android.content.Context
import com.melrenia.des.widget.listeners.OnScrollChangeListener2

interface H5WebView {
    fun back():Boolean
    fun isHardwareAccelerated():Boolean
    fun canGoBack():Boolean
    fun clearHistory()
    /**
     * Defaults to 0; the X5 implementation removes itself from its pool only for that value.
     */
    fun destroy(source: Int = 0)
    fun onLoadError(failingUrl: String?)
    fun getFragment():BaseH5Fragment2<*>?
    fun setScrollListener(listener: OnScrollChangeListener2)
    fun evaluateJavascript(he: String, function: () -> Unit)
    fun getContext(): Context?
    fun initWebView()
    fun setLayerType(layerType: Int, nothing: Any?)

    fun loadUrl(realUri: String?)

    fun onPause()

    fun onResume()

    fun postUrl(realUri: String?, toByteArray: ByteArray)

    fun reload()

    fun scrollBy(x: Int, y: Int)

    fun scrollTo(i: Int, tran: Int)

    fun setVisibility(visible: Int)
}
