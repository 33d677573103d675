/*
 * Adapts an AgentWeb instance to the H5WebView interface, so callers can drive it the same way as
 * the X5 holder. Nearly every call reaches the view through agentWeb.webCreator.webView with safe
 * calls. If the AgentWeb or its view is missing, each action does nothing, and each Boolean query
 * goes through toBooleanNonNull. Lifecycle, back navigation, cache clearing and destruction go
 * through AgentWeb itself rather than the raw view.
 */
package com.melrenia.des.base

import android.content.Context
import com.just.agentweb.AgentWeb
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.MyNestedScrollWebView

class AgentWebHolder(private val agentWeb: AgentWeb?) : H5WebView {
    /**
     * Read once when the holder is built; it is not updated as the page scrolls.
     */
    private val scrollY: Int? = agentWeb?.webCreator?.webView?.scrollY
    /**
     * Stays null until setFragment is called; getFragment just returns it.
     */
    private var fragment: BaseH5Fragment2<*>? = null
    override fun setLayerType(layerType: Int, nothing: Any?) {
        agentWeb?.webCreator?.webView?.setLayerType(layerType, null)
    }

    /**
     * The listener is attached only when the underlying view is a MyNestedScrollWebView; for any
     * other view type it is dropped without notice.
     */
    override fun setScrollListener(listener: OnScrollChangeListener2) {
        (agentWeb?.webCreator?.webView as? MyNestedScrollWebView)?.setOnScrollChangeListener2(
            listener
        )
    }

    override fun back(): Boolean {
        return agentWeb?.back().toBooleanNonNull()
    }

    override fun isHardwareAccelerated(): Boolean {
        return agentWeb?.webCreator?.webView?.isHardwareAccelerated.toBooleanNonNull()
    }

    override fun canGoBack(): Boolean {
        return agentWeb?.webCreator?.webView?.canGoBack().toBooleanNonNull()
    }

    override fun clearHistory() {
        // Clears AgentWeb's web cache and the web view's history. Form data is left as it is.
        agentWeb?.clearWebCache()
        agentWeb?.webCreator?.webView?.clearHistory()
    }

    /**
     * The source code is ignored here; AgentWeb.destroy is called whatever value the caller
     * passes, unlike X5Web, which treats 0 specially.
     */
    override fun destroy(source: Int) {
        agentWeb?.destroy()
    }

    override fun onLoadError(failingUrl: String?) {

    }

    override fun getFragment(): BaseH5Fragment2<*>? {
        return fragment
    }

    /**
     * The script's result string is discarded; function runs with no arguments once the view
     * reports completion.
     */
    override fun evaluateJavascript(he: String, function: () -> Unit) {
        agentWeb?.webCreator?.webView?.evaluateJavascript(he) {
            function.invoke()
        }
    }

    override fun getContext(): Context? {
        return agentWeb?.webCreator?.webView?.context
    }

    override fun initWebView() {

    }


    fun setFragment(fragment: BaseH5Fragment2<*>?) {
        this.fragment = fragment
    }

    override fun loadUrl(realUri: String?) {
        agentWeb?.webCreator?.webView?.loadUrl(realUri.getEmpty())
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun postUrl(realUri: String?, toByteArray: ByteArray) {
        agentWeb?.webCreator?.webView?.postUrl(realUri.getEmpty(), toByteArray)
    }

    override fun reload() {
        agentWeb?.webCreator?.webView?.reload()
    }

    override fun scrollBy(x: Int, y: Int) {
        agentWeb?.webCreator?.webView?.scrollBy(x, y)
    }

    /**
     * Only the vertical offset is used: the first argument is ignored and x is fixed at 0, so
     * scrollTo(40, 120) moves to (0, 120).
     */
    override fun scrollTo(i: Int, tran: Int) {
        agentWeb?.webCreator?.webView?.scrollTo(0, tran)
    }

    override fun setVisibility(visible: Int) {
        agentWeb?.webCreator?.webView?.visibility = visible
    }
}
