/*
 * Builds the page view for an H5 fragment. It uses either a pooled X5 WebView or a platform
 * WebView wrapped by AgentWeb, and createWebView makes that choice. On the X5 branch, initWeb
 * applies configureWebSettings, exposes the JavaScript interface and installs inline X5 chrome and
 * view clients, after which X5 cookies are set. On the AgentWeb branch, the lazily built
 * mWebChromeClient and ErrorLoggingWebViewClient go to createAgentWeb2 and platform cookies are
 * set. Both client pairs feed the same fragment hooks: setCardVisible, sourceCallback, the file
 * chooser under DEFAULT_REQUEST_CODE, showCustomView/removeOverlay, isAppOrigin, shouldOverrideUrl
 * and the page start and finish callbacks.
 */
package com.melrenia.des.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.resource.DrawableResIds
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.Constants
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.H5AgentWebSettings
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isMainProgress
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.webview.ResourceInterceptor
import com.melrenia.des.webview.WebRequestConverter
import com.melrenia.des.webview.WebResponseConverter
import com.melrenia.des.widget.views.WebPools
import java.io.File

@Suppress("unused")
abstract class AgentWebFragment<T : BaseH5Presenter<*>> : BaseH5Fragment2<T>() {

    private var firstLoad = true

    /**
     * Called from the platform branch of createWebView with the fullscreen container as parent, a
     * fresh H5AgentWebSettings and this fragment's two lazily created clients; the returned
     * AgentWeb is then wrapped in an AgentWebHolder.
     */
    abstract fun createAgentWeb2(
        view: ViewGroup?,
        webSettings: H5AgentWebSettings,
        webViewClient: WebViewClient?,
        mWebChromeClient: WebChromeClient?
    ): AgentWeb

    /**
     * Created on first use and then shared, so every getWebChromeClient call and every AgentWeb
     * built through createAgentWeb2 in this fragment receives the same instance.
     */
    private val mWebChromeClient by lazy {
        object : WebChromeClient() {

            override fun onShowCustomView(
                view: View?,
                requestedOrientation: Int,
                callback: android.webkit.WebChromeClient.CustomViewCallback?
            ) {
                // Both onShowCustomView overloads forward to showCustomView with a closure that
                // tells the WebView the custom view was hidden; with a null callback that closure
                // does nothing.
                showCustomView(view) { callback?.onCustomViewHidden() }
            }

            override fun onShowCustomView(view: View?, callback: android.webkit.WebChromeClient.CustomViewCallback?) {
                showCustomView(view) { callback?.onCustomViewHidden() }
            }

            override fun onHideCustomView() {
                removeOverlay()
            }

            override fun onPermissionRequest(request: android.webkit.PermissionRequest?) {
                //权限请求，仅对来自应用自己 H5 域名（ApiH5.HOST_H5、ApiH5.HOST）的请求授权
                val origin = request?.origin
                // A null request or a null origin falls to the deny branch; with a null request,
                // request?.deny() does nothing, so the request is left unanswered.
                if (origin != null && isAppOrigin(origin.toString())) {
                    // grant hands back exactly the resources the page asked for; nothing is
                    // narrowed here.
                    request?.grant(request.resources)
                } else {
                    request?.deny()
                }
            }

            override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                // Runs on every progress update, so setCardVisible(false) repeats for each value
                // from 51 to 100, while a value of exactly 50 keeps the card shown.
                if (newProgress > 50) {
                    //50%隐藏动画
                    setCardVisible(false)
                }
                // sourceCallback receives 520 on every progress tick, whatever the progress value,
                // before the superclass handler runs.
                sourceCallback?.invoke(520, null)
                super.onProgressChanged(view, newProgress)
            }

            /**
             * The legacy openFileChooser overloads all go to startImgActivity, and any missing
             * accept type or capture value is passed as null.
             */
            override fun openFileChooser(
                valueCallback: android.webkit.ValueCallback<Uri>?, acceptType: String?, capture: String?
            ) {
                startImgActivity(valueCallback, acceptType, capture)
            }

            override fun openFileChooser(valueCallback: android.webkit.ValueCallback<Uri>?) {
                startImgActivity(valueCallback, null, null)
            }

            @Suppress("UNCHECKED_CAST")
            override fun openFileChooser(valueCallback: android.webkit.ValueCallback<*>?, acceptType: String?) {
                // The unchecked cast treats any ValueCallback as a ValueCallback<Uri>; the element
                // type is not verified at this point.
                startImgActivity(valueCallback as android.webkit.ValueCallback<Uri>, acceptType, null)
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: android.webkit.WebView?,
                filePathCallback: android.webkit.ValueCallback<Array<Uri>>?,
                fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
            ): Boolean {
                // The callback is stored before the chooser starts, so the later activity result
                // under DEFAULT_REQUEST_CODE has a callback to deliver to.
                setFileChooserCallback(filePathCallback)
                var acceptTypes = "image/*"
                //支持选择多种文件类型
                if (fileChooserParams?.acceptTypes?.firstOrNull()?.isNotEmpty() == true) {
                    acceptTypes = fileChooserParams?.acceptTypes?.get(0).toString()
                }
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.putExtra("return-data", true)
                i.type = acceptTypes
                // setDataAndType replaces the type assigned just above and also sets the data to
                // the external images URI, so the final intent carries both.
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, acceptTypes)
                // Without a host activity no chooser is shown, yet the callback stays stored and
                // true is still returned.
                hostActivity?.let {
                    val chooserIntent = Intent.createChooser(i, "选择相册")
                    startActivityForResult(
                        chooserIntent,
                        DEFAULT_REQUEST_CODE
                    )
                }

                // Returning true tells the WebView that the fragment has taken over
                // filePathCallback.
                return true
            }

        }
    }

    /**
     * Returns the shared lazy chrome client, which createWebView passes to createAgentWeb2 on the
     * platform path.
     */
    fun getWebChromeClient(): com.just.agentweb.WebChromeClient {
        return mWebChromeClient
    }

    /**
     * Built once per fragment; ErrorLoggingWebViewClient receives this fragment and drives its
     * page hooks on the AgentWeb path.
     */
    private val client: WebViewClient by lazy {
        ErrorLoggingWebViewClient(this)
    }

    fun getWebViewClient(): com.just.agentweb.WebViewClient {
        return client
    }

    /**
     * Only records the address in pageUrl; this call loads nothing.
     */
    fun loadUrl(url: String?) {
        pageUrl = url
    }

    /**
     * agentweb must be an X5Web, or the cast throws ClassCastException. Settings are applied
     * first, then the JavaScript interface and both X5 clients, and sourceCallback receives 50
     * once everything is installed.
     */
    fun initWeb(agentweb: H5WebView) {

        val mX5WebView = (agentweb as X5Web).webView
        configureWebSettings(mX5WebView)

        val webView = mX5WebView

        // Page scripts reach the object from createJavaScriptInterface under the global name
        // android.
        webView?.addJavascriptInterface(
            createJavaScriptInterface(),
            "android"
        )

        // Mirrors mWebChromeClient using the X5 callback types, so a change to file choosing,
        // progress, custom views or permissions usually has to be made in both.
        webView.setWebChromeClient(object : com.tencent.smtt.sdk.WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams?
            ): Boolean {
                setFileChooserCallback(filePathCallback)
                var acceptTypes = "image/*"
                //支持选择多种文件类型
                if (fileChooserParams?.acceptTypes?.firstOrNull()?.isNotEmpty() == true) {
                    acceptTypes = fileChooserParams?.acceptTypes?.get(0).toString()
                }
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.putExtra("return-data", true)
                i.type = acceptTypes
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, acceptTypes)
                hostActivity?.let {
                    val chooserIntent = Intent.createChooser(i, "选择相册")
                    startActivityForResult(
                        chooserIntent,
                        DEFAULT_REQUEST_CODE
                    )
                }
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress > 50) {
                    //50%隐藏动画
                    setCardVisible(false)
                }
                sourceCallback?.invoke(520, null)
                super.onProgressChanged(view, newProgress)
            }

            override fun openFileChooser(
                valueCallback: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                startImgActivity(valueCallback, acceptType, capture)
            }

            override fun onShowCustomView(
                view: View?,
                requestedOrientation: Int,
                callback: IX5WebChromeClient.CustomViewCallback?
            ) {
                showCustomView(view) { callback?.onCustomViewHidden() }
            }

            override fun onShowCustomView(view: View?, p1: IX5WebChromeClient.CustomViewCallback?) {
                // This overload calls the superclass before showCustomView, unlike the
                // three-argument overload and the platform client.
                super.onShowCustomView(view, p1)
                showCustomView(view) { p1?.onCustomViewHidden() }
            }

            override fun onHideCustomView() {
                removeOverlay()
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                //权限请求，仅对来自应用自己 H5 域名（ApiH5.HOST_H5、ApiH5.HOST）的请求授权
                val origin = request?.origin
                if (origin != null && isAppOrigin(origin.toString())) {
                    request?.grant(request.resources)
                } else {
                    request?.deny()
                }
            }
        })

        //设置Web客户端
        webView.setWebViewClient(object : com.tencent.smtt.sdk.WebViewClient() {

            override fun shouldInterceptRequest(
                p0: WebView?,
                p1: String?
            ): WebResourceResponse? {
                // Null or empty URLs get the default handling; any other URL is offered to
                // ResourceInterceptor.interceptUrl, and its answer is converted to an X5 response.
                return if (null == p1 || p1.isEmpty()) {
                    super.shouldInterceptRequest(p0, p1)
                } else
                    WebResponseConverter.convert(
                        ResourceInterceptor.getInstance().interceptUrl(p1)
                    )
            }

            // No error is logged on this path, unlike in ErrorLoggingWebViewClient.
            override fun onReceivedSslError(
                p0: WebView?,
                handler: SslErrorHandler?,
                p2: SslError?
            ) {
                // 证书校验失败时不继续加载
                handler?.cancel()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(
                    view,
                    errorCode,
                    description,
                    failingUrl
                )
                // The kernel label depends on whether an X5 extension is attached: non-null means
                // the X5 kernel, otherwise the system kernel.
                val kernel =
                    if (view?.x5WebViewExtension != null) "X5内核" else "系统内核"
                UpLogHelper.appLogWithDefaults(
                    "X5web页出错 onReceivedError $kernel", "8001",
                    "errorCode=$errorCode  description=$description failingUrl=$failingUrl"
                )
                LogUtils.logd("onReceivedError：$description  CODE:$errorCode")
                // A null or empty failingUrl stops here unless errorCode is -12, so only that code
                // can report a failure without a URL.
                if ((null == failingUrl || failingUrl.isEmpty()) && errorCode != -12) {
                    return
                }
                if (errorCode == -2 || failingUrl == null || failingUrl == view?.url || failingUrl == view?.originalUrl) {
                    agentweb.onLoadError(failingUrl)
                }
            }

            override fun onReceivedHttpError(
                p0: WebView?,
                p1: WebResourceRequest?,
                p2: WebResourceResponse?
            ) {
                super.onReceivedHttpError(p0, p1, p2)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrl(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // If request is null, toString on the null Uri gives the text "null", and that is
                // what shouldOverrideUrl receives.
                val url = request?.url.toString()
                return shouldOverrideUrl(url)

            }

            // Unlike the String overload, there is no empty-URL fallback: every request goes
            // through WebRequestConverter and ResourceInterceptor.intercept.
            override fun shouldInterceptRequest(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?
            ): WebResourceResponse? {
                return WebResponseConverter.convert(
                    ResourceInterceptor.getInstance().intercept(
                        WebRequestConverter.convert(webResourceRequest)
                    )
                )
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                webResourceRequest: WebResourceRequest?,
                bundle: Bundle?
            ): WebResourceResponse {
                // The Bundle overload skips ResourceInterceptor and returns the default response.
                return super.shouldInterceptRequest(view, webResourceRequest, bundle)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val kernel =
                    if (view?.x5WebViewExtension != null) "X5内核" else "系统内核"
                UpLogHelper.appLogWithDefaults(
                    "X5web页码出错 M onReceivedError  $kernel", "8001",
                    "errorCode--" + error?.errorCode + "  description--" + error?.description + " failingUrl--" + request?.url
                )
                val url = request?.url.toString()
                val errorCode = error?.errorCode
                LogUtils.logd("onReceivedError:" + error?.description + " code:" + error?.errorCode + " failingUrl:" + url + " getUrl:" + view?.url + " getOriginalUrl:" + view?.originalUrl)
                // Subresource failures are logged but never reach onLoadError; only main-frame
                // errors get past this check.
                if (!request?.isForMainFrame.toBooleanNonNull()) {
                    return
                }
                // Because url comes from toString, a missing request URL becomes "null" rather
                // than empty, so this check fires only for an actually empty address.
                if (url.isEmpty() && errorCode != -12) {
                    return
                }
                // Same filter as the legacy overload: code -2, or a URL equal to the current or
                // original address, goes on to onLoadError, and anything else returns.
                if (errorCode != -2 && url != view?.url && url != view?.originalUrl) {
                    return
                }
                agentweb.onLoadError(url)
            }

            // Clears the loading flag, passes "" to onPageStarted2 when url is null, and posts
            // dismissLoading to the UI thread; with no host activity the dismissal is skipped.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setPageLoading(false)
                onPageStarted2(url ?: "")
                hostActivity?.run {
                    runOnUiThread { dismissLoading() }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // While isLoaded2() is false, each finished page clears the back/forward list
                // before onPageFinished2 runs, so going back cannot reach pages loaded before that
                // point.
                if (!isLoaded2() && view != null) {
                    view.clearHistory()
                }

                onPageFinished2(url ?: "")
                super.onPageFinished(view, url)
            }
        })

        // Signalled only after the settings, the interface and both clients are in place.
        sourceCallback?.invoke(50, null)

    }

    /**
     * Third-party cookies are enabled on the AgentWeb view only when getWebView() is non-null,
     * while general cookie acceptance is switched on in every case.
     */
    fun configureCookies(url: String?, mAgentWeb: AgentWeb?) {
        if (getWebView() != null) {
            // 5.0以上需要允许跨域
            CookieManager.getInstance().setAcceptThirdPartyCookies(
                mAgentWeb?.webCreator?.webView, true
            )
        }
        CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * Applies the same two cookie switches through the X5 CookieManager for the given X5 view;
     * createWebView calls it after initWeb.
     */
    fun configureX5Cookies(url: String?, mX5WebView: WebView) {
        // 5.0以上需要允许跨域
        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptThirdPartyCookies(
            mX5WebView, true
        )
        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * Called from initWeb before the JavaScript interface and clients are attached. The network
     * check that picks the cache mode and the process check that picks the cache directory are
     * each read once, at call time.
     */
    fun configureWebSettings(mX5WebView: WebView) {
        val webSetting = mX5WebView.settings

        mX5WebView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                s: String?,
                s2: String?,
                s3: String?,
                s4: String?,
                l: Long
            ) {
                LogUtils.logd(
                    this@AgentWebFragment.logTag + " setDownloadListener s=" + s
                            + "  s2=" + s2 + " s3=" + s3 + " s4=" + s4 + " l=" + l
                )
                val context = mX5WebView.context
                // Downloads go to DownloadHandler only when the view's context is a
                // MutableContextWrapper around an Activity; any other context just logs the
                // request. All four strings must be non-null, or the !! throws
                // NullPointerException.
                if (context is MutableContextWrapper && context.baseContext is Activity) {
                    val handler: DownloadHandler =
                        DownloadHandler.forActivity(context.baseContext as Activity)
                    handler.onDownloadStart(s!!, s2!!, s3!!, s4!!, l)
                }
            }
        })
        webSetting.mediaPlaybackRequiresUserGesture = true
        webSetting.javaScriptEnabled = true
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        webSetting.savePassword = false
        // Connectivity is checked only here, and the chosen cache mode stays until these settings
        // are applied again.
        if (AgentWebUtils.checkNetwork(BaseApplication.getApplication())) {
            //根据cache-control决定是否从网络上取数据。
            webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            //没网，则从本地获取，即离线加载
            webSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        webSetting.setMixedContentMode(1)

        // This is called on the WebView class rather than on mX5WebView, so ApiH5.isDebug sets
        // debugging for that class as a whole.
        WebView.setWebContentsDebuggingEnabled(ApiH5.isDebug) //是否同意WebView远程调试(Chrome inspect)
        webSetting.textZoom = 100 //WebView文本缩放百分比 100

        webSetting.databaseEnabled = true //开启HTML Storage功能.
        webSetting.setAppCacheEnabled(true) //开启应用程序缓存机制.
        webSetting.loadsImagesAutomatically = true //自动加载Images
        webSetting.setSupportMultipleWindows(false)
        webSetting.blockNetworkImage = false

        webSetting.allowFileAccess = true
        webSetting.setAllowFileAccessFromFileURLs(false)
        webSetting.setAllowUniversalAccessFromFileURLs(false)
        webSetting.javaScriptCanOpenWindowsAutomatically = true //设置JS不需要用户操作触发
        // This layout choice is replaced by the NORMAL assignment further down, which is the one
        // in effect.
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webSetting.setLoadWithOverviewMode(false)
        webSetting.useWideViewPort = false
        webSetting.domStorageEnabled = true //开启DOM storage API功能.
        webSetting.setNeedInitialFocus(true) //当WebView调用requestFocus时为WebView設置节点
        webSetting.defaultTextEncodingName = "utf-8" //WebView的编码
        webSetting.defaultFontSize = 16 // Webview的默认字体大小
        webSetting.minimumFontSize = 8 // Webview的最小字体大小
        webSetting.setGeolocationEnabled(true) //开启地理定位功能
        // The main process uses AgentWebConfig's cache path and any other process uses
        // <cacheDir>/remoteweb; the chosen path then serves geolocation, database and app cache
        // alike.
        val cacheFile = if (isMainProgress(BaseApplication.getApplication())) {
            AgentWebConfig.getCachePath(BaseApplication.getApplication())
        } else {
            BaseApplication.getApplication().cacheDir.absolutePath + File.separator + "remoteweb"
        }
        webSetting.setGeolocationDatabasePath(cacheFile)
        webSetting.databasePath = cacheFile
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE)
        webSetting.setAppCachePath(cacheFile)
        // The app's user agent is prefixed to the current value, so applying these settings twice
        // to one view would add the prefix twice.
        webSetting.userAgentString = Constants.userAgent + webSetting.userAgentString
        LogUtils.logd("TalkApplication " + webSetting.userAgentString)

        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH) //提高渲染的优先级

        // Video parameters are sent only when an X5 extension is present; on the system kernel
        // this block is skipped.
        if (mX5WebView.x5WebViewExtension != null) {
            val params = Bundle()
            //腾讯x5内核播放视频
            params.putBoolean("standardFullScreen", false)
            params.putBoolean("supportLiteWnd", false)
            params.putInt("DefaultVideoScreen", 1)
            LogUtils.logd("TalkApplication setVideoParams   ")
            mX5WebView.x5WebViewExtension?.invokeMiscMethod("setVideoParams", params)
        }

    }

    /**
     * The X5 path needs isProfess() false, the spf_webview_type flag (default true) set, and an H5
     * source other than 800; a null parameter or source counts as 0. Example: source 800 with the
     * flag true goes to AgentWeb, while source 0 with the flag true and isProfess() false goes to
     * X5.
     */
    override fun createWebView(realUri: String, mActivity: FragmentActivity?): H5WebView {
        val isWebForProfess = getSpf().getBoolean("spf_webview_type", true)
        val useWeb = getH5Param().let {
            (it?.source ?: 0) != 800 && isWebForProfess
        }
        return if (!isProfess() && useWeb) {

            // Without an activity the pooled view is acquired with the application context.
            val realView = if (mActivity == null) {
                WebPools.acquireWebViewInternal(BaseApplication.getApplication())
            } else {
                WebPools.acquireWebViewInternal(mActivity)
            }
            // A pooled view that is not an X5Web is returned as it is, without initWeb, cookies or
            // initWebView.
            if (realView is X5Web) {
                val mX5WebView = realView.webView

                // The order here is: set h5Fragment, install settings and clients with initWeb,
                // add the view to the fullscreen container and configure cookies, and only then
                // call realView.initWebView().
                realView.h5Fragment = this
                initWeb(realView)
                getFullscreenContainer()?.addView(mX5WebView)

                configureX5Cookies(
                    realUri,
                    mX5WebView
                )

                realView.initWebView()

                // Scrollbar styling applies only with an X5 extension: vertical bar on, horizontal
                // off, 4 dp thick, a shape_scroll_webview thumb and no track.
                if (mX5WebView?.x5WebViewExtension != null) {
                    val scrollview = mX5WebView
                    scrollview?.x5WebViewExtension?.setVerticalScrollBarEnabled(true)
                    scrollview?.x5WebViewExtension?.setHorizontalScrollBarEnabled(false)
                    val shape =
                        ContextCompat.getDrawable(
                            BaseApplication.getApplication(),
                            DrawableResIds.shape_scroll_webview
                        )
                    scrollview?.x5WebViewExtension?.setScrollBarSize(dip(BaseApplication.getApplication(), 4))
                    scrollview?.x5WebViewExtension?.setVerticalTrackDrawable(null)
                    scrollview?.x5WebViewExtension?.setVerticalScrollBarDrawable(shape)
                }

                // These values are only logged.
                val isX5Core = mX5WebView?.isX5Core
                val tbsVersion = QbSdk.getTbsVersion(mActivity)
                val isTencentWebView = "$isX5Core X5内核: $tbsVersion"
                LogUtils.logd("AgentWebFragment initAgentWeb isHardwareAccelerated=${mX5WebView.isHardwareAccelerated} $isTencentWebView 用了腾讯X5内核:${mX5WebView.x5WebViewExtension} $mActivity")
            }
            realView
        } else {
            // Platform fallback: a fresh H5AgentWebSettings and this fragment's shared clients go
            // to createAgentWeb2. The result is wrapped in an AgentWebHolder bound to this
            // fragment before cookies are set.
            val webSettings = H5AgentWebSettings()
            val agentWeb = createAgentWeb2(
                getFullscreenContainer(),
                webSettings, getWebViewClient(), getWebChromeClient()
            )
            val h5WebHolder = AgentWebHolder(agentWeb)
            h5WebHolder.setFragment(this)

            configureCookies(realUri, agentWeb)

            LogUtils.logd("AgentWebFragment initAgentWeb  用了原生内核")
            h5WebHolder
        }
    }

}
