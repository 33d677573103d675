package com.melrenia.des.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.WindowManager
import android.webkit.ValueCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPayBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.BasePopupWindow
import java.util.Observer

/**
 * Base for fragments hosting an H5 page. Each JsCallBean field holds a page callback that is
 * answered when the matching event or activity result arrives.
 */
abstract class BaseH5Fragment2<P : BaseH5Presenter<*>> : WanFragment<P>(), UserInfoCallback, Observer {

    companion object {
        /**
         * Used for the array-based file chooser callback. requestCode (10000) is used for the
         * single-Uri callback.
         */
        val DEFAULT_REQUEST_CODE = 10001
        /**
         * Held in the companion, so one value is shared by every instance of this fragment.
         */
        var playPaySuccessBean: JsCallPlayPaySuccessBean? = null
    }

    private var h5Param: H5ParamBean? = null

    private var webView: H5WebView? = null

    private var currentJsCall: JsCallBean? = null
    private var failCall: JsCallBean? = null
    private var successCall: JsCallBean? = null
    private var closeCall: JsCallBean? = null
    private var pageResultJsCall: JsCallBean? = null
    private var shareJsCall: JsCallBean? = null
    private var extraJsCall: JsCallBean? = null
    private var cachedJsCall: JsCallBean? = null
    private var activityResultJsCall: JsCallBean? = null
    private var shareBean: JsCallShareBean? = null
    private var appRightJsCall: JsCallBean? = null
    private var postComment2: PostCommentBean? = null
    private var callParams: JsCallParamsBean? = null

    private var logTag: String? = null
    private var fullScreen = false
    private var jsCallW: JsCallBean? = null
    /**
     * 标记是否在后台，以用来监听界面切换前后的JS回调，
     */
    private var inBackground = false

    private var isPageVisible = false
    private var darkModeCallBean: JsCallBean? = null
    //安卓5.0以前回调变量
    private var uploadMessage: ValueCallback<Uri?>? = null
    //安卓5.0以后回调变量
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private val requestCode = 10000
    private var handler: Handler? = null
    private val LOGIN_WHAT = 10
    private var callbackPending = false
    private var pageUrl: String? = null
    private var lastRequestKey: String? = null
    private var routerBean: ARouterBean? = null
    private var popupWindow: BasePopupWindow? = null
    private var checkGoNext = false
    private var refreshLayout2: SmartRefreshLayout? = null
    private var wechatJsCall: JsCallBean? = null

    override fun onActivityResult(reqCode: Int, resCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resCode, data)
        LogUtils.logd(logTag + " onActivityResult requestCode=" + reqCode + "   resultCode=" + resCode + " ")
        if (reqCode == 120) {
            if (resCode == 121) {
                // Only result code 121 counts as success for request 120. The stored callback is
                // dropped after one answer.
                callJs(activityResultJsCall, CallJsBean(), true)
            } else {
                callJs(activityResultJsCall, CallJsBean(), false)
            }
            activityResultJsCall = null
        } else if (reqCode == requestCode && resCode == Activity.RESULT_OK) {
            val pathUri: Uri? = data?.data
            Log.e("Tag", "Path:$pathUri")
            uploadMessage?.onReceiveValue(pathUri)
            uploadMessage = null
        }
        // Runs after the block above. When that block already delivered a Uri it cleared
        // uploadMessage, so this branch returns early. It only answers the cases left over, such
        // as a cancelled picker with no data.
        if (reqCode == requestCode) {
            if (null == uploadMessage) {
                return
            }
            if (data == null) {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            } else {
                val result: Uri? = data.data
                if (result != null) {
                    uploadMessage?.onReceiveValue(result)
                    uploadMessage = null
                }
            }
        } else if (reqCode == DEFAULT_REQUEST_CODE) {
            if (null == fileChooserCallback) {
                return
            }
            if (data == null) {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            } else {
                if (data.data != null) {
                    val result: Uri = data.data!!
                    // The picker yields a single Uri, which is wrapped in a one-element array.
                    // Null data or a null Uri is reported as null. The callback is cleared in
                    // every case so a new chooser can be opened.
                    val results = arrayOf(result)
                    fileChooserCallback?.onReceiveValue(results)
                    fileChooserCallback = null
                } else {
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = null
                }
            }
        } else if (reqCode == 130) {
            if (resCode == Activity.RESULT_OK) {
                val dataStr = data?.getStringExtra("result")
                // The "result" extra is inserted verbatim, so it must already be JSON text. For
                // example, result {"id":1} gives {message:"成功","data":{"id":1}}, and a missing
                // extra gives "data":null. The message key is written unquoted, as in the other
                // handlers.
                val middleStr = "{message:\"成功\",\"data\":$dataStr}"
                runJsCallback(true, pageResultJsCall, middleStr)
            } else {
                runJsCallback(false, pageResultJsCall, null)
            }
        } else if (reqCode == 140) {
            if (resCode == Activity.RESULT_OK) {
                val dataStr = data?.getStringExtra("result")
                val middleStr = "{message:\"成功\",\"data\":$dataStr}"
                runJsCallback(true, cachedJsCall, middleStr)
            } else {
                runJsCallback(false, cachedJsCall, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onDestroyView() {
        LogUtils.logd(logTag + " H5  onDestroyView")
        // Queued handler messages are removed before the web view is released, so none of them
        // runs against a released view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        addObserverType(2)
        webView?.release(0)
        super.onDestroyView()
        dismissComment()
    }

    /**
     * 处理eventbus事件
     *
     * @param event 事件类型
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // MSG_LOGINOUT, MSG_LOGIN
            1, 2 -> {
                if (event.what == 2) {
                    LogUtils.logd(logTag + " wwyyLogin H5 " + "  event.what=MSG_LOGIN jsLoginCallBean=" + darkModeCallBean + " " + lastRequestKey)
                    callJs(darkModeCallBean, CallJsBean(), true)
                    // Cleared so the login callback fires once. A later login, or a cancel (2000),
                    // finds nothing to answer.
                    darkModeCallBean = null
                } else {
                    LogUtils.logd(logTag + " wwyyLogin H5 " + "  event.what=MSG_LOGINOUT jsLoginCallBean=" + darkModeCallBean + " " + lastRequestKey)
                }
                // Login and logout both drop any queued LOGIN_WHAT message and mark a callback as
                // pending.
                handler?.removeMessages(LOGIN_WHAT)
                callbackPending = true
            }
            3 -> {
                if (wechatJsCall != null) {
                    if (event.msg is WechatResp) {
                        val wechatResp = event.msg as WechatResp
                        // Only state 3 (login) and state 4 (bind) are acted on. Any other state
                        // leaves wechatJsCall unanswered, and a bind never calls back to JS here.
                        when (toIntOrZero(wechatResp.state)) {
                            3 -> presenter?.wechatLogin(wechatResp.code) {
                                callJs(getWechatJsCall(), CallJsBean(), true)
                            }
                            4 -> presenter?.wechatBind(wechatResp.code)
                        }
                    } else {
                        callJs(wechatJsCall, CallJsBean(), false)
                    }
                }
            }
            4 -> {
                if (event.msg is MsgInfoBean && successCall != null) {
                    // Setting inBackground here means the next foreground event (285) is also
                    // reported to the page.
                    inBackground = true
                    val bean = BaseResult<Any>()
                    bean.message = "newConsultMessage"
                    val middleStr =
                        "{\"message\":\"newConsultMessage\",\"data\":${toJson(bean)}}"
                    LogUtils.logd("wwyyAppEventReceive newConsultMessage $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            6 -> {
                failCall = null
                val payStateBean = event.msg as JsPayStateBean
                val payJsCall = GsonUtil.fromJson(payStateBean.exData, JsCallBean::class.java)
                val payParams = payJsCall.params
                val payBean = if (payParams != null) {
                    fromJson(payParams, JsCallPayBean::class.java)
                } else null
                val bean = CallJsBean()
                bean.orderNo = payBean?.orderNo
                bean.tradeType = payBean?.tradeType
                //处理支付结果
                handlePayResult(getEmpty(bean.orderNo), getEmpty(payBean?.price), payStateBean)

                // The call stored in exData and the separately registered pay-result call both get
                // the same bean and success flag.
                callJs(payJsCall, bean, payStateBean.isSuccess)
                callJs(jsCallW, bean, payStateBean.isSuccess)
            }
            13 -> {
                if (h5Param?.source == 20) {
                    callbackPending = true
                    reloadOnResume(false, 8000)
                }
            }
            16 -> {
                if (shareJsCall != null) {
                    if (event.msg is WechatResp) {
                        val wechatResp = event.msg as WechatResp
                        val shareParams = shareJsCall?.params
                        val shareBean1 = if (shareParams != null) {
                            fromJson(shareParams, JsCallShareBean::class.java)
                        } else null
                        callJs(shareJsCall, CallJsBean(), true)
                        presenter?.sendSubscribe(shareBean1?.url, wechatResp) {}
                    } else {
                        callJs(shareJsCall, CallJsBean(), false)
                    }
                    // Cleared after success or failure, so one share request gets exactly one
                    // callback.
                    shareJsCall = null
                }
            }
            18 -> {
                if (event.msg != null && event.msg is String) {
                    LogUtils.logd(" MSG_H5_EVENT " + this + "" + "  " + event.msg)
                    val middleStr = "{message:\"成功\",\"data\":${event.msg}}"
                    runJsCallback(true, appRightJsCall, middleStr)
                }
            }
            180 -> {
                if (h5Param?.source == 101) {
                    finishRefresh()
                }
            }
            300 -> {
                if (routerBean?.extra?.params?.APP_OPEN_TYPE == 1) {
                    // routerBean is dropped first so a repeated 300 event does not trigger a
                    // second back press. handleBackPress always runs on the UI thread, whichever
                    // thread delivered the event.
                    routerBean = null
                    activity2?.runOnUiThread {
                        handleBackPress(this)
                    }
                }
            }
            450, 890 -> callbackPending = true
            // MSG_LOGIN_CANCEL
            2000 -> {
                callJs(darkModeCallBean, CallJsBean(), false)
                darkModeCallBean = null
                LogUtils.logd(logTag + " wwyyLogin H5 " + "  event.what=MSG_LOGIN_CANCEL jsLoginCallBean=" + darkModeCallBean)
            }
            2860 -> {
                if (successCall != null) {
                    val bean = BaseResult<Any>()
                    bean.message = "updateUser"
                    val middleStr =
                        "{\"message\":\"updateUser\",\"data\":${toJson(bean)}}"
                    LogUtils.logd("wwyyAppEventReceive updateUser $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            285 -> {
                // enterForeground is sent only after enterBackground or newConsultMessage has set
                // inBackground. Each background event is paired with at most one foreground event.
                if (inBackground && successCall != null) {
                    inBackground = false
                    val bean = BaseResult<Any>()
                    bean.message = "enterForeground"
                    val middleStr =
                        "{\"message\":\"enterForeground\",\"data\":${toJson(bean)}}"
                    LogUtils.logd("wwyyAppEventReceive enterForeground $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            286 -> {
                if (successCall != null) {
                    inBackground = true
                    val bean = BaseResult<Any>()
                    bean.message = "enterBackground"
                    val middleStr =
                        "{\"message\":\"enterBackground\",\"data\":${toJson(bean)}}"
                    LogUtils.logd("wwyyAppEventReceive enterBackground $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            // MSG_APP_EVENT_END
            280 -> {
                if (event.msg != null && event.msg is String) {
                    val middleStr =
                        "{message:\"play-end\",\"data\":${event.msg as String}}"
                    LogUtils.logd("wwyyAppEventReceive MSG_APP_EVENT_END $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            // MSG_APP_EVENT_END_REPORT
            281 -> {
                if (event.msg != null && event.msg is String) {
                    val middleStr =
                        "{message:\"report-play-end\",\"data\":${event.msg as String}}"
                    LogUtils.logd("wwyyAppEventReceive MSG_APP_EVENT_END_REPORT $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            282 -> {
                val bean = BaseResult<Any>()
                bean.message = "setting-my-data"
                val middleStr =
                    "{\"message\":\"setting-my-data\",\"data\":${toJson(bean)}}"
                LogUtils.logd("wwyyAppEventReceive MSG_APP_EVENT_END $middleStr")
                // Unlike the other app events, this one is forwarded even when successCall is
                // null.
                runJsCallback(true, successCall, middleStr)
            }
        }

    }


    override fun onPause() {
        super.onPause()
        // While the login page is showing, the web view is not paused and keeps running underneath
        // it.
        if (!ARouterUtil.getLoginProvider()?.isLoginPageShowing().toBooleanNonNull()) {
            webView?.onPause()
            LogUtils.logd(logTag + " H5  onPause soure=" + h5Param?.source)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logd(logTag + " H5  onResume  soure=" + h5Param?.source + " " + h5Param?.url)
        onRefreshData()
    }


    override fun onStop() {
        super.onStop()
        if (isPageVisible) {
            // The flag is reset, so keep-screen-on is cleared only once per visible period.
            isPageVisible = false
            activity2?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun dispatchTouch(ev: MotionEvent?) {

    }


    open fun isLoaded2(): Boolean {
        return fullScreen
    }

    open fun getUrlCode(url: String?): Int {
        return -1
    }

    fun setCurrentJsCall(currentJsCall: JsCallBean?) {
        this.currentJsCall = currentJsCall
    }

    open fun setShareBean(shareBean: JsCallShareBean?) {
        this.shareBean = shareBean
    }

    fun setPayResultJsCall(jsCallW: JsCallBean?) {
        this.jsCallW = jsCallW
    }

    fun setCloseJsCall(currentJsCall: JsCallBean?) {
        closeCall = currentJsCall
    }

    protected fun setPayJsCall(bean: JsCallBean?) {
        extraJsCall = bean
    }

    fun getWechatJsCall(): JsCallBean? {
        return wechatJsCall
    }

    fun getCallParams(): JsCallParamsBean? {
        return callParams
    }

    fun isCallbackPending(): Boolean {
        return callbackPending
    }

    fun disableRefresh() {
        checkGoNext = false
        refreshLayout2?.t(false)
    }

    /**
     * Returns false when this call dismissed a showing popup, and true when no popup was showing.
     */
    fun closePopupWindow(): Boolean {
        return if (popupWindow != null && popupWindow!!.isShowing!!.toBooleanNonNull()) {
            popupWindow?.dismiss()
            false
        } else {
            true
        }
    }

    fun loadPageUrl(pageUrl: String?) {
        // A null url is ignored. Any other url is passed through decorateUrl before loading.
        if (pageUrl != null) {
            val url = decorateUrl(pageUrl)
            webView?.loadUrl(url)
            LogUtils.logd("loadUrl checkToMain$url")
        }
    }

    fun setPopupWindow(popupWindow: BasePopupWindow?) {
        this.popupWindow = popupWindow
    }
}
