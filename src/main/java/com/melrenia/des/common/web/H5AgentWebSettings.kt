/*
 * Supplies AgentWeb with WebView settings and a download listener. toSetting applies
 * configureWebSettings to a non-null WebView and returns this. bindAgentWebSupport keeps the
 * AgentWeb instance in mAgentWeb, and setDownloader needs it before it can create a
 * DefaultDownloadImpl.
 */
package com.melrenia.des.common.web

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.util.Log
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView

import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.DefaultDownloadImpl
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebListenerManager
import com.melrenia.des.common.Constants
import com.melrenia.des.utils.isMainProgress

import java.io.File

class H5AgentWebSettings : AbsAgentWebSettings() {

    /**
     * 配置WebView设置
     */
    private fun configureWebSettings(webView: WebView) {
        // Changes go to this WebView's own WebSettings, except setWebContentsDebuggingEnabled,
        // which is static, affects every WebView in the process, and is on only for debuggable
        // builds. The cache mode is chosen once, from the network state at configure time.
        val webSettings: WebSettings = webView.settings

        // 是否允许JavaScript执行
        webSettings.javaScriptEnabled = true

        // 是否支持缩放
        webSettings.setSupportZoom(true)

        // 是否显示内置缩放组件
        webSettings.builtInZoomControls = true

        // 是否显示缩放按钮
        webSettings.displayZoomControls = false

        // 是否保存密码
        webSettings.savePassword = false

        // 是否需要用户手势才能播放音视频
        webSettings.mediaPlaybackRequiresUserGesture = true

        // 设置缓存模式
        if (AgentWebUtils.checkNetwork(webView.context)) {
            // 根据缓存设置，依然从缓存中加载
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            //优先使用缓存,即使是已经过期的也会加载.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        // 不允许https页面加载http资源
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        //设置Web视图W3C Web控制台是否可用。你可以检查调试js debug工具
        WebView.setWebContentsDebuggingEnabled(
            (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // 文字缩放倍数，默认为100
        webSettings.textZoom = 100
        // 是否使用数据库
        webSettings.databaseEnabled = true
        // 是否图片自动加载
        webSettings.loadsImagesAutomatically = true
        // 是否支持多窗口
        webSettings.setSupportMultipleWindows(false)
        // 拦截网络图片
        webSettings.blockNetworkImage = false
        // 是否允许文件访问资源
        webSettings.allowFileAccess = true
        // 是否允许文件访问JS API
        webSettings.allowFileAccessFromFileURLs = false
        // 是否允许文件访问资源和JS API
        webSettings.allowUniversalAccessFromFileURLs = false
        // 是否允许js打开窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 设置排版算法，单列，适应屏幕
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 是否缩小页面以适应屏幕宽度
        webSettings.loadWithOverviewMode = false
        // 是否支持viewport的meta标签
        webSettings.useWideViewPort = false
        // 设置DOM存储API
        webSettings.domStorageEnabled = true
        // 获取焦点时是否设置初始焦点节点
        webSettings.setNeedInitialFocus(true)
        // 默认的字符编码
        webSettings.defaultTextEncodingName = "utf-8"
        // 默认字体大小
        webSettings.defaultFontSize = 16
        // 最小字体大小
        webSettings.minimumFontSize = 8
        webSettings.setGeolocationEnabled(true)
        // 设置数据库路径
        val cachePath: String = if (isMainProgress(webView.context)) {
            // The main process uses AgentWeb's cache path. Any other process uses a remoteweb
            // folder under the app cache directory, so it never shares the main process's database
            // path.
            AgentWebConfig.getCachePath(webView.context)
        } else {
            webView.context.cacheDir.absolutePath + File.separator + "remoteweb"
        }
        webSettings.setGeolocationDatabasePath(cachePath)
        webSettings.databasePath = cachePath
        // Plain concatenation, so any separator must already be inside Constants.userAgent. Each
        // further call on the same WebView adds the prefix again.
        webSettings.userAgentString = Constants.userAgent + webSettings.userAgentString
        Log.d("H5AgentWebSettiings", webSettings.userAgentString)
        // Replaces the SINGLE_COLUMN value set earlier, so NORMAL is the layout algorithm that
        // stays in effect.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    }

    override fun bindAgentWebSupport(agentWeb: AgentWeb) {
        // Must run before setDownloader, or no default download handler can be created.
        mAgentWeb = agentWeb
    }

    override fun setDownloader(
        webView: WebView?,
        downloadListener: DownloadListener?
    ): WebListenerManager {
        var downloadListenerInside = downloadListener
        // A caller's listener is kept as is. A default is built only when the WebView exists,
        // mAgentWeb is bound and the context is an Activity. Otherwise null goes to the
        // superclass.
        if (downloadListenerInside == null) {
            downloadListenerInside =
                if (webView != null && mAgentWeb != null && webView.context is Activity) {
                    DefaultDownloadImpl.create(
                        webView.context as Activity, webView, mAgentWeb.permissionInterceptor
                    )
                } else {
                    null
                }
        }
        return super.setDownloader(webView, downloadListenerInside)
    }

    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
        webView?.let { configureWebSettings(it) }
        // Returns this even for a null WebView, which gets nothing configured.
        return this
    }
}
