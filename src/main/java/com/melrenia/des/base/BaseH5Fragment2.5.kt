package com.melrenia.des.base

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import com.evnevel.kcr.baselibs.databinding.FragmentH5Binding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getUriFragment
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.NavigationBar
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import java.util.Observer

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(), UserInfoCallback,
    Observer {

    companion object {
        val successCode: Int = 0
        /**
         * This is held in the companion, so all instances share it.
         */
        var playPaySuccessBean: JsCallPlayPaySuccessBean? = null
        private val TAG: String = BaseH5Fragment2::class.java.simpleName
    }

    private val autoRefresh = false
    private var jsCallBean: JsCallBean? = null
    private var navigationBar: NavigationBar? = null
    private var currentJsCall: JsCallBean?=null
    private var jsCallW: JsCallBean?=null
    private var eventJsCall: JsCallBean?=null
    private var shareJsCall: JsCallBean?=null
    private var extraJsCall: JsCallBean?=null
    private var closeCall2: JsCallBean?=null
    private var binding: FragmentH5Binding? = null
    private var refreshLayout2: SmartRefreshLayout?=null
    private var webView: H5WebView? = null
    private var contentView2: View? = null
    private var bgColor:Int = 0
    private var loadingContainer: FrameLayout? = null
    private var popupWindow: BasePopupWindow? = null

    private var callbackPending = false
    private var isDarkMode2 = false
    private var isLoading = false
    private var hasLoadedUrl = false
    private var checkGoNext = false
    private var handler: Handler? = null
    private var pendingJsCall: JsCallBean? = null
    private var jsCallParams: JsCallParamsBean? = null
    private var logTag: String? = null
    private var currentUrl: String?=null
    private var postComment2: PostCommentBean? = null
    private var h5Param: H5ParamBean? = null
    private var pageUrl2: String? = null
    private var goBackHandler: Function1<@ParameterName(name = "any") Any, Boolean>? = null
    private var onLoadingChanged: Function1<@ParameterName(name = "isSuccess") Boolean, Unit>? = null
    private var pageIndex = 0
    private var periodBean: PeriodBaseBean?=null
    private var dialogController2: (() -> Unit)? = null
    private var shareBean: JsCallShareBean? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    private val chooseFileRequestCode: Int = 1
    private val LOGIN_WHAT: Int = 0
    private var lastRequestKey: String? = null

    /**
     * registerForActivityResult must run before the fragment passes CREATED. Because of lazy, the
     * first access has to happen during initialization, onAttach or onCreate.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Matisse> by lazy {
        registerForActivityResult(MatisseContract()) { onMediaPicked(it) }
    }

    fun setLoginCall(jsCallBean: JsCallBean?){
        this.jsCallBean = jsCallBean
    }

    fun setJsCallParams(bean: JsCallParamsBean?) {
        jsCallParams = bean
    }

    fun getH5Binding(): FragmentH5Binding? {
        return binding
    }

    override fun onStateViewCreated(stateview: View?) {
        super.onStateViewCreated(stateview)
        if (stateview != null) {
            binding = FragmentH5Binding.bind(stateview)
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The WebView is initialized only while no URL is loaded and the fragment is visible. Tab
        // pages re-attach on every lazy load, and other pages only until a URL has loaded.
        if (currentUrl.isNullOrEmpty() && isUserVisible()) {
            initWebView()
        }
        if (h5Param?.isTabPage.toBooleanNonNull() || !hasLoadedUrl) {
            attachWebView()
        }
    }

    override fun onLoginSuccess(it: UserInfoBean?) {
        // The JS callback stored by setLoginCall gets success. Passing true as isReByOut forces a
        // reload unless one ran within the last second. 7000 is only logged.
        callJs(jsCallBean, CallJsBean(), true)
        toast("登录成功")
        eventPostLogin(it)
        reloadOnResume(true, 7000)
    }

    fun resumeWebView() {
        webView?.onResume()
    }
    fun sendArticleEvent(miniArticleId: String?){
        val baseResult = BaseResult<Any>()
        baseResult.message = "wechat-service-article"
        val jsCallParamsBean = JsCallParamsBean()
        jsCallParamsBean.miniArticleId = miniArticleId
        baseResult.data = jsCallParamsBean
        // The page receives the message twice, at the outer level and again inside data, for
        // example
        // {"message":"wechat-service-article","data":{"message":"wechat-service-article",...}}.
        val json: String =
            "{\"message\":\"wechat-service-article\",\"data\":" + toJson(baseResult) + "}"
        LogUtils.logd("wwyyAppEventReceive MSG_CHAT_ARRIVE $json")
        runJsCallback(true,eventJsCall,json)
    }
    fun sendLiveEvent(liveConfigId: String?, lotteryConfigId: String?, needAnimation: String?,
                      remainTime: Long, action: String) {
        val baseResult = BaseResult<Any>()
        baseResult.message = action
        val bean = JsCallParamsBean()
        bean.liveConfigId = liveConfigId
        bean.lotteryConfigId = lotteryConfigId
        bean.needAnimation = needAnimation
        bean.remainTime = remainTime
        baseResult.data = bean
        // action is inserted into the JSON without escaping. It must not contain quotes or
        // backslashes, or the page gets invalid JSON.
        val json = "{\"message\":\"" + action + "\",\"data\":" + toJson(baseResult) + "}"
        LogUtils.logd("wwyyAppEventReceive toLiveEvent $json")
        runJsCallback(true, eventJsCall, json)
    }
    fun sendSearch(keyword: String, search: String) {
        val baseResult = BaseResult<Any>()
        baseResult.message = "search-keyword"
        val jsCallParamsBean = JsCallParamsBean()
        jsCallParamsBean.keyword = keyword
        jsCallParamsBean.search = search
        baseResult.data = jsCallParamsBean
        val json: String =
            "{\"message\":\"search-keyword\",\"data\":" + toJson(baseResult) + "}"
        LogUtils.logd("wwyyAppEventReceive toSearch $json")
        runJsCallback(true,eventJsCall,json)
    }
    fun sendFocusMessage() {
        val baseResult = BaseResult<Any>()
        baseResult.message = "focus"
        val json: String =
            "{\"message\":\"focus\",\"data\":" + toJson(
                baseResult
            ) + "}"
        LogUtils.logd("wwyyAppEventReceive MSG_CHAT_ARRIVE $json")
        runJsCallback(true,eventJsCall,json)
    }

    protected fun toReportState(jsCallBean: JsCallBean?, periodBean: PeriodBaseBean?) {
        LogUtils.logd("toReportState $periodBean")
        // Both arguments must be non-null to report data with code "1". Otherwise the call is
        // answered with false.
        if (jsCallBean != null && periodBean != null) {
            val baseResult = BaseResult<Any>()
            baseResult.code = "1"
            baseResult.message = TAG
            baseResult.data = periodBean
            val json: String = toJson(baseResult)
            LogUtils.logd("toReportState $json")
            runJsCallback(true, jsCallBean, json)
        } else {
            callJs(jsCallBean, CallJsBean(), false)
        }
    }

    open fun refresh(orgUrl: String) {
        LogUtils.logd("$logTag refresh orgUrl=$orgUrl onFinishWaitUrl=$pageUrl2")
        // A stored pageUrl2 takes precedence once and is cleared, so the next refresh decorates
        // orgUrl instead.
        currentUrl = if (!pageUrl2.isNullOrEmpty()) {
            val t = decorateUrl(pageUrl2!!)
            pageUrl2 = null
            t
        } else {
            decorateUrl(orgUrl)
        }
        setBackgroundTransparent(bgColor)
        // Each refresh builds a new WebView and sets its scroll listener again.
        webView = createWebView(currentUrl.getEmpty(),getActivity2())
        webView?.setScrollChangeListener(
            object : OnScrollChangeListener2 {
                override fun onOverScrolled(
                    scrollX: Int,
                    scrollY: Int,
                    clampedX: Boolean,
                    clampedY: Boolean,
                    view: View?
                ) {
                    setHidden(clampedX)
                    // source 60 pages keep the refresh header untouched
                    if (isLoading && clampedY && isPageLoaded() && getH5Param()?.source!=60) {
                        getRefreshLayout()?.C(true)
                    }
                    // The try wraps the whole loop. A listener that throws skips the listeners
                    // after it, and the exception never reaches the WebView's scroll handling.
                    try {
                        for (scrollListener in getScrollListeners()) {
                            scrollListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
                        }
                    }catch (e:Exception){}
                }

                override fun onScrollChange(
                    v: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // pageIndex holds the latest scrollY in pixels, not a page count.
                    pageIndex = scrollY
                    // 700: scroll position update
                    getSourceCallback()?.invoke(700, JsCallParamsBean().apply {
                        this.scrollY = scrollY
                    })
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
                ) {
                    // This is recomputed on every overscroll. Only a negative deltaY, dragging
                    // toward the top, lets onOverScrolled call C(true) afterwards.
                    isLoading = deltaY < 0
                    if (!isLoading && getH5Param()?.source!=60) {
                        getRefreshLayout()?.C(false)
                    }
                }
            }
        )
        getRefreshLayout()?.C(false)
        getRefreshLayout()?.B(false)
    }

    override fun useLoadSir(): Boolean {
        return isDarkMode2
    }

    protected override fun isAutoRefresh(): Boolean {
        return autoRefresh
    }

    open fun onLoadError(failingUrl: String?) {

    }

    open fun onPaySuccess(mJsCallPlayPaySuccessBean: JsCallPlayPaySuccessBean?) {
    }

    fun startImgActivity(valueCallback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        LogUtils.logd("startImgActivity  $acceptType $capture ")
        var type = acceptType
        // A null or empty accept type falls back to images.
        if (type.isNullOrEmpty()) {
            type = "image/*"
        }
        // The callback is kept until the chooser result arrives under chooseFileRequestCode.
        uploadMessage = valueCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra("return-data", true)
        intent.type = type
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type)
        startActivityForResult(Intent.createChooser(intent, "选择相册"), chooseFileRequestCode)
    }

    /**
     * Order matters. With checkGoNext set, every URL loads in this WebView and counts as handled.
     * Only after that does a URL matching the current path and fragment return false, so the
     * WebView loads it itself.
     */
    fun shouldOverrideUrl(str: String?):Boolean {
            LogUtils.logd("$logTag shouldOverrideUrlLoading toCheckGoNext " )
            if (checkGoNext){
                webView?.loadUrl(str)
                LogUtils.logd("$logTag shouldOverrideUrlLoading toCheckGoNext loadUrl return " )
                disableRefresh()
                return true
            }
            val b = isSameUrl(str, currentUrl)
            LogUtils.logd("$logTag shouldOverrideUrlLoading toCheckGoNext $b return" )
            if (b){
                return false
            }

        val r = getUrlCode(str)
            LogUtils.logd("$logTag toCheckGoNext $str H5 拦截2 shouldOverrideUrlLoading isToMain=$r isTabPage=${h5Param?.isTabPage.toBooleanNonNull()}")
            // The prefix is stripped so only the number reaches callPhone. Without a context
            // nothing is dialed, but the URL is still consumed.
            if (str?.startsWith("tel://") == true) {
                str?.let { phoneUrl ->
                    context?.let { ctx ->
                        SystemUtil.callPhone(ctx, phoneUrl.replace("tel://","",ignoreCase = true))
                    }
                }
                return true
            }else if(str?.startsWith("wwyy://")==true||str?.startsWith("talk://") ==
                true||str?.startsWith("listener://")==true
                || str?.startsWith("wzhprofessional://")==true){
                getActivity2()?.runOnUiThread {
                    routeSchemeUrl(str)
                }
                return true
            } else if (str?.startsWith("weixin://") == true || str?.startsWith("alipays://") == true
                || str?.startsWith("mailto://") == true || str?.startsWith("dianping://") == true
            ) {
                // If no app handles the scheme, the exception is swallowed and the URL still
                // counts as handled.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(str))
                    startActivity(intent)
                } catch (e: Exception) {
                }
                return true
            } else if ((str?.endsWith(".pdf") == true) && str?.startsWith("file:") != true) {
                "file:///android_asset/pdf_viewer.html?url=${
                    Uri.encode(
                        str,
                        "UTF-8"
                    )
                }".jumpUrlWeb(
                    getActivity2(),
                    source = 800
                )
                return true
            } else if (r == -1 && (h5Param?.isTabPage == true && !b) ) {
                val bean = JsCallParamsBean()
                bean.url = str
                goNextPage(bean)
                return true
            }
        // Any URL not caught above is handled here only when getUrlCode returns 40. Every other
        // code leaves loading to the WebView.
        return r == 40
    }

    fun isSameUrl(str: String?, otherUrl: String?): Boolean {
        val uri = Uri.parse(str)
        val path = uri.path.getEmpty()
        val uriFragment = getUriFragment(uri)
        val otherUri = Uri.parse(otherUrl)
        val otherPath = otherUri.path.getEmpty()
        val otherUriFragment = getUriFragment(otherUri)
        LogUtils.logd("$logTag H5 path \n$path==$otherPath  \n$uriFragment==$otherUriFragment ")
        return path == otherPath && uriFragment == otherUriFragment
    }

    protected fun getH5Param() = h5Param

    protected fun getPeriodBean() = periodBean

    protected fun getNavigationBar() = navigationBar

    protected fun getWebView() = webView

    protected fun getExtraJsCall() = extraJsCall

    protected fun getCloseCall() = closeCall2

    open fun getShareBean(): JsCallShareBean? {
        return shareBean
    }

    fun getCurrentJsCall(): JsCallBean? {
        return currentJsCall
    }

    fun getPayCall(): JsCallBean? {
        return shareJsCall
    }

    fun getReportCall(): JsCallBean? {
        return jsCallW
    }

    fun getJsCall(): JsCallBean? {
        return pendingJsCall
    }

    fun getCurrentUrl(): String? {
        return currentUrl
    }

    fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout2
    }

    fun getOnLoadingChanged(): Function1<Boolean, Unit>? {
        return onLoadingChanged
    }

    fun setCardVisible(isShow: Boolean) {
        getActivity2()?.runOnUiThread {
            toggleCardVisible(isShow)
        }
    }

    fun showCustomView(view: View?,callback: (() -> Unit)?) {
        // Only one custom view is shown at a time. While one is present, the new view is ignored
        // and its callback runs immediately.
        if (contentView2 != null) {
            callback?.invoke()
            return
        }
        webView?.setVisibility(View.INVISIBLE)
        val decorView: View? = getActivity2()?.getWindow()?.getDecorView()
        if (decorView is ViewGroup) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val group = getActivity2()?.getWindow()?.getDecorView() as ViewGroup
            view?.setBackgroundColor(Color.BLACK)
            group.addView(view, params)
        }
        // The view is recorded even when the decor view is not a ViewGroup and nothing was added.
        contentView2 = view
        dialogController2 = callback
    }
    fun getPopupWindow(): BasePopupWindow? {
        return popupWindow
    }

    fun getFullscreenContainer() = loadingContainer
    open fun getInterceptor(): Function1<@ParameterName(name = "any") Any, Boolean>? {
        return goBackHandler
    }
    fun setBackgroundTransparent(transparent: Int) {
        // Stored so refresh can reapply the same background to the new WebView.
        bgColor = transparent
        binding?.bgView?.setBackgroundColor(transparent)
    }
    /**
     * tran is the vertical offset and x the horizontal one, in the reverse order of scrollBy.
     */
    fun scrollByOffset(tran: Int, x: Int) {
        webView?.scrollBy(x, tran)
    }
    fun scrollToY(tran: Int) {
        webView?.scrollTo(0, tran)
    }
    fun reloadOnResume(isReByOut:Boolean,source:Int) {
        LogUtils.logd(logTag + " H5  onResume reloadUrl 1s内是否有刷新任务=${handler?.hasMessages(8584).toBooleanNonNull()}  isReByOut=${isReByOut} isReload=$callbackPending source=${source} $lastRequestKey")
        // a pending 8584 message means a reload already ran within the last second
        if (handler?.hasMessages(8584).toBooleanNonNull()) return
        LogUtils.logd(logTag + " H5  onResume reloadUrl isReByOut=$isReByOut isReload=$callbackPending $lastRequestKey")
        if (callbackPending || isReByOut) {
            val msg = Message()
            msg.what = LOGIN_WHAT
            // Removing first keeps at most one LOGIN_WHAT queued, so a later call restarts its
            // 15-second delay instead of adding a second message.
            handler?.removeMessages(LOGIN_WHAT)
            handler?.sendMessageDelayed(msg, 15000)
            handler?.sendEmptyMessageDelayed(8584, 1000)
            handler?.postDelayed({ reloadWebView() }, 500)
        }
    }
}
