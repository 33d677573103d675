package com.melrenia.des.base

import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.common.model.MsgSaveNumBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.PayParams
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.setAppPermission
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.views.NavigationBar
import com.melrenia.des.widget.views.WebPools
import com.melrenia.des.widget.views.WebPools6
import app.resource.LayoutRes2
import app.resource.StringRes2
import java.util.Observer

abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(), UserInfoCallback, Observer {
    private var handler: Handler? = null
    private var webView: H5WebView? = null
    private var currentJsCall: JsCallBean? = null
    private var extraJsCall: JsCallBean? = null
    private var storedJsCall: JsCallBean? = null
    private var secondJsCallBean: JsCallBean? = null
    private var pendingFailCall: JsCallBean? = null
    private var darkModeCallBean: JsCallBean? = null // 登录后 回调js方法
    private var failCall: JsCallBean? = null
    private var payCall: JsCallBean? = null
    private var cachedJsCall: JsCallBean? = null
    private var rootView: View? = null
    private var h5Param: H5ParamBean? = null //传递过来的webview参数
    private var periodBean: PeriodBaseBean? = null
    private var dataTransmitter: ((String, Int) -> Boolean)? = null
    private var isDarkMode: Boolean = false
    private var marked: Boolean = false
    private var opened: Boolean = false
    private var postCommentBean: PostCommentBean? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var contentView: View? = null
    private var errorContainer: FrameLayout? = null
    private var dialogController: (() -> Unit)? = null
    private val layoutId = LayoutRes2.fragment_h5
    private var bgColor: Int = 0

    private var logTag: String? = null

    /**
     * 响应js回调
     * @param jsCall 回调信息
     * @param callJsBean 返回消息原样返回信息
     * @param isSuccess true:成功
     * */
    fun respondJsCall(jsCall: JsCallBean?, callJsBean: CallJsBean?, isSuccess: Boolean, msgbean: List<MsgSaveNumBean>? = null) {
        var jres: BaseResult<*>? = null
        // callJsBean takes precedence over msgbean; the envelope's code is the string "1" on
        // success and "-1" on failure.
        if (callJsBean != null) {
            val jsResult = BaseResult<Any?>()
            if (isSuccess) {
                jsResult.code = "1"
                jsResult.message = PLAY_PAY_KEY
            } else {
                jsResult.code = "-1"
                jsResult.message = SHARE_KEY
            }
            jsResult.data = callJsBean
            jres = jsResult
        } else if (msgbean != null) {
            val jsResult = BaseResult<Any?>()
            if (isSuccess) {
                jsResult.code = "1"
                jsResult.message = PLAY_PAY_KEY
            } else {
                jsResult.code = "-1"
                jsResult.message = SHARE_KEY
            }
            jsResult.data = msgbean
            jres = jsResult
        }
        runJsCallback(isSuccess, jsCall, toJson(jres))
    }

    /**
     * Picks successCb or failCb by isSuccess; nothing runs if jsCall or activity2 is null, and the
     * call is posted to the UI thread.
     */
    fun runJsCallback(isSuccess: Boolean, jsCall: JsCallBean?, data: String) {
        if (jsCall != null) {
            val url: String?
            if (isSuccess) {
                url = jsCall.successCb
            } else {
                url = jsCall.failCb
            }
            val jsFun1 = url
            activity2?.runOnUiThread { callJsFunction(jsFun1, data, this@BaseH5Fragment2) }
        }
    }

    /**
     * 以拼接好的json响应js回调
     * */
    fun runJsCallbackRaw(isSuccess: Boolean, jsCall: JsCallBean?, data: String) {
        if (jsCall != null) {
            val url: String?
            val json: String
            if (isSuccess) {
                url = jsCall.successCb
                // data is inserted as is, so it must already be valid JSON; unlike respondJsCall,
                // code is a number here, e.g. {"message":…,"code":1,"data":{"a":2}}.
                json = "{\"message\":\"$PLAY_PAY_KEY\",\"code\":1,\"data\":$data}"
            } else {
                url = jsCall.failCb
                json = "{\"message\":\"$SHARE_KEY\",\"code\":-1,\"data\":$data}"
            }
            activity2?.runOnUiThread { callJsFunctionWithBean(jsCall, url, json, this@BaseH5Fragment2) }
        }
    }

    protected fun setPayCall(call: JsCallBean?) {
        payCall = call
    }

    protected fun setShareCall(call: JsCallBean?) {
        cachedJsCall = call
    }
    private var closeCall: JsCallBean? =null

    protected fun setCloseCall(call: JsCallBean?) {
       closeCall = call
    }
    protected fun setLoginCall2(call: JsCallBean?) {
        darkModeCallBean = call
    }

    fun setExtraCall(call: JsCallBean?) {
        extraJsCall = call
    }

    fun getLogTag(): String? {
        return logTag
    }

    open fun addObserverType(type: Int) {
        LogUtils.logd("addObserverType  $this")
    }

    private var interceptor: ((Int, JsCallParamsBean) -> Boolean)? = null

    open fun getUrlCallback(): ((String, Int) -> Boolean)? {
        return dataTransmitter
    }

    open fun setSourceCallback(interceptor: (Int, JsCallParamsBean) -> Boolean) {
        this.interceptor = interceptor
    }
    open fun getSourceCallback(): ((Int, JsCallParamsBean) -> Boolean)? {
        return interceptor
    }

    fun setRootView(view: View?) {
        rootView = view
    }

    fun finishRefresh() {
        refreshLayout?.j()
    }

    /**
     * 移除遮罩
     */
    fun removeOverlay() {
        // Only acts while an overlay is shown: the web view is made visible again before the
        // overlay leaves the decor view, then dialogController runs.
        contentView?.let {
            webView?.visibility = View.VISIBLE
            (activity2?.window?.decorView as? ViewGroup)?.removeView(it)
            errorContainer = null
            contentView = null
            dialogController?.invoke()
        }
    }
    fun updateCloseIcon() {
        if (null != webView) {
            // Tab pages keep their navigation bar unchanged.
            if (h5Param?.isTabPage?.toBooleanNonNull() == true) {// tabpage不响应
                // nothing
            } else {
                val canGoBack = webView!!.canGoBack()
                // For source 101 the right text is hidden once the page can go back; the close
                // icon is shown only when back history exists and the bar is visible.
                if (h5Param?.source == 101) {
                    navigationBar?.tvNavbarRight?.viewShow(!canGoBack)
                    if (navigationBar?.isVisiable().toBooleanNonNull() == true)
                        navigationBar?.setCloseIconVisible(canGoBack)
                } else {
                    if (navigationBar?.isVisiable().toBooleanNonNull() == true)
                        navigationBar?.setCloseIconVisible(canGoBack)
                }
            }
        }
    }

    /**
     * Backed by isDarkMode; setPageReady is the only writer of it here.
     */
    val isPageLoaded: Boolean get() { return isDarkMode }
    fun setPageReady(pageLoaded: Boolean) {
        isDarkMode = pageLoaded
    }

    protected fun setMarked(marked: Boolean) {
        this.marked = marked
    }

    protected fun isMarked(): Boolean {
        return marked
    }

    fun isOpened(): Boolean {
        return opened
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun onRefreshData() {
        super.onRefreshData()
        LogUtils.logd("$logTag H5  onResume onPageVisible 1 soure=${h5Param?.source} ${h5Param?.url}")
        // Debounce: while a 6698 message from an earlier call is still queued, this refresh is
        // skipped, so repeated calls within 300 ms run the body only once.
        if (handler?.hasMessages(6698).toBooleanNonNull()) return
        handler?.sendEmptyMessageDelayed(6698, 300)
        LogUtils.logd("$logTag H5  onResume onPageVisible 2 soure=${h5Param?.source} ${h5Param?.url}")
        if (WebPools.isAndroid6()) {
            if (webView?.getOwner() != this) {
                // On Android 6 a pooled web view can belong to another owner; its wrapper is
                // pointed at this activity before it is rebuilt and attached here.
                if (webView?.context is MutableContextWrapper) {
                    (webView?.context as MutableContextWrapper).baseContext = activity
                    LogUtils.logd(WebPools6.TAG + " onResume  新建了 webview:" + (webView?.hashCode() ?: 0))
                    setFullScreen(false)
                    createWebView()
                    attachWebView()
                }
            }
        }
        webView?.onResume()
        if (isViewCreated())
            reloadOnResume(false, 2000)

        // This callback is kept after answering, so it gets a success reply on every resume,
        // unlike the ones below.
        secondJsCallBean?.let {
            respondJsCall(it, CallJsBean(), true)
        }
        // Each of these is answered once with failure and then cleared, so a later resume does not
        // reply again.
        pendingFailCall?.let {
            respondJsCall(it, CallJsBean(), false)
            pendingFailCall = null
        }
        failCall?.let {
            respondJsCall(it, CallJsBean(), false)
            failCall = null
        }
        // Answers with the current login state and clears the call so it only fires once.
        darkModeCallBean?.let {
            respondJsCall(it, CallJsBean(), isLogin())
            darkModeCallBean = null
            LogUtils.logd("$logTag wwyyLogin H5   onResume jsLoginCallBean=$darkModeCallBean")
        }
        sendFocusMessage()

        if (h5Param?.source == 4 &&
            getSpf().getBoolean("spf_live_exit", false)
        ) {
            // The flag is cleared before the dialog is shown, so the notice appears once per flag
            // set.
            getSpf().putBoolean("spf_live_exit", false).commit()
            val dialog: BaseDialog = TitltDialog(
                "温馨提示", "直播中断，主持人暂时离开直播间", "知道了",
                listener = {}
            )
            dialog.show(activity2?.supportFragmentManager)
        }
        // pendingTitle is not cleared, so it is applied again on every resume while set.
        if (!pendingTitle.isNullOrEmpty()) {
            setAppPermission(pendingTitle!!)
        }
        reportState(currentJsCall, periodBean)
    }

    private var currentUrl: String? = null
    open fun onCoursePlayed(it: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {

    }
    fun refreshOnUiThread() {
        activity2?.runOnUiThread { clearWebHistory(this) }
    }
    private var pendingJsCall: JsCallBean? = null
    private var pendingTitle: String? = null
    private var navigationBar: NavigationBar? = null

    fun setPendingTitle(title: String?) {
        pendingTitle = title
    }

    protected override fun initView(inflater: View) {
        super.initView(inflater)
        getMatisseLauncher()
        val bundle = arguments
        h5Param = bundle?.getSerializable("intent_param") as? H5ParamBean
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                handleMessage2(msg)
                val int = msg.what
                // The first matching id wins, so these message ids must differ from each other.
                if (int == requestCode) {
                    postCommentBean?.popLoading?.dismissAllowingStateLoss()
                } else if (int == pageState) {
                    // msg.obj must be a String URL here; only its path is passed on.
                    val path = Uri.parse(msg.obj as String).path
                    AppManager.finishActivitiesForTop(path)
                } else if (int == loadingStyleId) {
                    disableRefresh()
                } else if (int == defaultTitleColor) {//支付完成回调
                    val paybean = msg.obj as JsPayStateBean
                    val payParams = PayParams(paybean.map)
                    payParams.parse()
                    val state = payParams.getResultStatus()
                    val result = CallJsBean()
                    result.orderNo = paybean.jsPaypay?.orderNo
                    result.tradeType = paybean.jsPaypay?.tradeType
                    // If the activity is already destroyed, no toast, pay handling or JS reply
                    // happens for this result.
                    if (activity2?.isDestroyed.toBooleanNonNull()) return

                    val msg: String
                    // Status "9000" counts as success and "6001" as cancel; any other status is a
                    // failure.
                    if (state == "6001") {
                        msg = getString(StringRes2.toast_pay_cancel)
                    } else if (state == "9000") {//支付成功
                        msg = getString(StringRes2.toast_pay_success)
                        paybean.success = true
                    } else {
                        msg = getString(StringRes2.toast_pay_falue)
                    }
                    handlePayResult(
                        result.orderNo.getEmpty(),
                        paybean.jsPaypay?.price.getEmpty(),
                        paybean
                    )

                    if (msg.isNotEmpty()) {
                        toast(msg)
                    }
                    // Both the page's own pay callback and reportCall receive the same result
                    // object.
                    respondJsCall(paybean.jsCallBean, result, state == "9000")
                    val rejsh = reportCall
                    respondJsCall(rejsh, result, state == "9000")
                } else if (int == rightBarMargin) {//页面是否白屏
                    // Reloads only if a callback is still outstanding when this check fires.
                    if (isCallbackPending()) {
                        UpLogHelper.appLogWithDefaults("白屏出现，15s后刷新", "10001")
                        if (ApiH5.isDebug()) toast("reloadUrl 白屏出现，15s后刷新")
                        getWebView()?.reload()
                    }
                }
            }
        }
        bgColor = h5Param?.bgcolor.toIntOrZero()
        if (h5Param?.isTabPage?.toBooleanNonNull() == true) {
            if (BaseMainActivity.isCreated()) {
                if ((currentUrl.isNullOrEmpty()) && isViewCreated()) {
                    createWebView()
                }
                if (h5Param?.isTabPage?.toBooleanNonNull() == false) {
                    attachWebView()
                }
            }
        } else {
            // A web view is created only when no URL is loaded yet and the view exists; it is
            // attached either way.
            if (currentUrl.isNullOrEmpty() && isViewCreated()) {
                createWebView()
            }
            attachWebView()
        }
    }

    companion object {
        /**
         * Both keys must be assigned before respondJsCall or runJsCallbackRaw runs; reading a
         * lateinit before that throws UninitializedPropertyAccessException.
         */
        private lateinit var SHARE_KEY: String
        private lateinit var PLAY_PAY_KEY: String
        val defaultFlag: Int get() = successCode
        val paySuccessBean: JsCallPlayPaySuccessBean? get() = playPaySuccessBean
        fun setPaySuccessBean(bean: JsCallPlayPaySuccessBean?) {
            playPaySuccessBean = bean
        }
    }

}
