package com.brivonia.wzhxl.ui.main.consult

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ids.ViewIds
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.melrenia.des.base.AgentWebFragment
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.web.H5AgentWebSettings
import com.melrenia.des.widget.views.MyNestedScrollWebView

/**
 * An H5 page of this app: the 知识, 学习 and 咨询 tabs, the H5 blocks of 首页, search results and
 * the web screen. The page and its title bar come from the H5ParamBean in "intent_param".
 */
class H5Fragment : AgentWebFragment<H5Presenter>(), H5View {

    override fun createPresenter(): H5Presenter = H5Presenter(this)

    override fun createAgentWeb2(
        view: ViewGroup?,
        webSettings: H5AgentWebSettings,
        webViewClient: WebViewClient?,
        mWebChromeClient: WebChromeClient?
    ): AgentWeb {
        val webView = MyNestedScrollWebView(requireActivity())
        webView.id = ViewIds.webview_h5
        return AgentWeb.with(this)
            .setAgentWebParent(view!!, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebViewClient(webViewClient)
            .setWebView(webView)
            .setWebChromeClient(mWebChromeClient)
            .setAgentWebWebSettings(webSettings)
            .addJavascriptInterface("android", JsInterface())
            .createAgentWeb()
            .ready()
            .get()
    }

    /** Signed in from the page: it is loaded again for the user. */
    override fun onUserInfo(userInfo: UserInfoBean) {
        reloadUrl(true)
    }

    inner class JsInterface : BaseH5Fragment2<H5Presenter>.BaseJavaScriptinterface()

    companion object FACTORY {
        fun create(h5Param: H5ParamBean): H5Fragment = H5Fragment().apply {
            arguments = Bundle().apply { putSerializable("intent_param", h5Param) }
        }

        /**
         * A page of [url]; [titleBgColor] is the source code the page reports (e.g. 90 for the
         * 知识 tab) and [showIndex] how it sits under the status bar (1 immersive). The page
         * picks its own start, whatever [startIndex] the search screen passes.
         */
        fun newInstance(
            url: String,
            noNeedTitleBar: Boolean,
            title: String,
            titleBgColor: Int? = null,
            showIndex: Int? = null,
            startIndex: Int = -1
        ): H5Fragment = create(H5ParamBean().apply {
            this.url = url
            this.title = title
            banTopBar = noNeedTitleBar
            banTitle = noNeedTitleBar
            isTabPage = true
            source = titleBgColor ?: 0
            immersive = showIndex ?: 0
        })
    }
}
