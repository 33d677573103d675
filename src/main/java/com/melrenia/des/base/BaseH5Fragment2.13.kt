package com.melrenia.des.base

import android.os.Handler
import android.os.Message
import android.webkit.JavascriptInterface
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import java.util.Observer

// Base fragment for web pages; BaseJavaScriptinterface holds the bridge handlers the web page calls.
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> :
    WanFragment<T>(),
    Observer,
    UserInfoCallback {

    private var postComment: PostCommentBean? = null
    private var jsCallBean: JsCallBean? = null
    private var messageCode: String? = null
    var handler: Handler? = null
    private var isLoaded = false
    private var nightModeCall: JsCallBean? = null
    private var viewAppearCall: JsCallBean? = null
    private var appRightJsCall: JsCallBean? = null
    val loadUrlWhat = 1
    private var loadCount = 0
    private val openPageWhat = 2
    private val javaScriptInterface by lazy { BaseJavaScriptinterface() }

    open inner class BaseJavaScriptinterface {

        @JavascriptInterface
        fun wwyyWechatShare(s: String) {
            LogUtils.logd("wwyyWechatShare onPage $mLogTag  $s")
            wechatShareCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            wechatShareCall?.transaction = ImageLoadUtil.buildTransaction(null)
            shareBean = wechatShareCall?.run { params?.fromJson(JsCallShareBean::class.java) }
            shareBean?.let {
                mActivity?.runOnUiThread {
                    handleShareAction(it)
                }
            }
        }

        //保存分享图片
        @JavascriptInterface
        fun wwyySavePicture(s: String) {
            LogUtils.logd("wwyySavePicture $mLogTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val paramShare = paramCall?.run { params?.fromJson(JsCallShareBean::class.java) }
            mActivity?.runOnUiThread {
                requireContext().saveShareImage(paramShare, mActivity ?: return@runOnUiThread, paramCall ?: return@runOnUiThread)
            }
        }

        @JavascriptInterface
        fun wwyySharePicture(s: String) {
            LogUtils.logd("wwyySharePicture $mLogTag  $s")
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val paramShare = paramCall.params?.fromJson(JsCallShareBean::class.java)
            newThread { sharePicture(paramShare, paramCall) }
        }

        /**
         * 第三方登录交互
         */
        @JavascriptInterface
        fun wwyyWechatLogin(s: String) {
            loginCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            mActivity?.runOnUiThread { startWechatLogin() }
        }

        @JavascriptInterface
        @Synchronized
        fun wwyyPreloadMeditationAudio(s: String) {
            preloadMeditationAudio(s)
        }


        @JavascriptInterface
        fun wwyyQuestion(s: String) {
            LogUtils.logd("$mLogTag   wwyyQuestion=$s")
            questionCall = GsonUtil.fromJson(s, JsCallBean::class.java)

            //解析参数 传递给原生
            val questionBean = questionCall?.params?.fromJson(ARouterParamBean::class.java)
            if (questionBean?.textCount.toIntOrZero() == 0) questionBean?.textCount = 1000
            mActivity?.runOnUiThread {
                lazyExecutor.get()
                    .openQuestionPage(questionBean ?: return@runOnUiThread, this@BaseH5Fragment2)
            }
        }

        @JavascriptInterface
        fun wwyyWechatSubscribeMessage(s: String) {
            LogUtils.logd("wwyyWechatSubscribeMessage$s")
            subscribeCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val wechatSubscribe = subscribeCall?.params?.fromJson(JsCallShareBean::class.java)
            mActivity?.runOnUiThread { requestWechatSubscribe(wechatSubscribe) }
        }

        @JavascriptInterface
        fun wwyyShowText(s: String) {
            LogUtils.logd("wwyyShowText $mLogTag  $s")
            val shareTextBean = s.fromJson(JsCallBean::class.java)
            val shareTextContentBean = shareTextBean?.params.fromJson(JsCallParamsBean::class.java)
            d5.g_2.I("").X(n5.a_2.d()).J {
                shareTextContentBean?.content.orEmpty()
            }.M(f5.a_2.a()).U({
                copyText(it, shareTextContentBean)
            }) {
                it.printStackTrace()
            }
            callJs(shareTextBean, CallJsBean(), true)
        }

        //app 获取token
        @JavascriptInterface
        fun wwyySetAppToken(s: String) {
            LogUtils.logd("wwyySetAppToken $mLogTag  $s")
            setUiVisibility(false)
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val appToken = RemarkPrefs.getString(RemarkPrefs.tokenKey)
            val authToken = RemarkPrefs.getString(RemarkPrefs.authTokenKey)
            val callJsBean = CallJsBean()
            callJsBean.appToken = appToken
            callJsBean.authToken = authToken
            callJs(paramCall, callJsBean, true)
        }

        @JavascriptInterface
        fun wwyyViewDidAppear(s: String) {
            LogUtils.logd("wwyyViewDidAppear$s")
            onViewDidAppear(GsonUtil.fromJson(s, JsCallBean::class.java))
            callJs(viewAppearCall, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyySetDarkMode(s: String) {
            LogUtils.logd("$mLogTag DarkMode  wwyySetDarkMode=$s")
            darkModeCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val jsCallParams = darkModeCall?.params?.fromJson(JsCallParamsBean::class.java)
            if (jsCallParams?.remember.toBooleanNonNull()) {
                RemarkPrefs.putBoolean("spf_night_mode", jsCallParams?.type.toBooleanNonNull())
            }
            RemarkPrefs.putBoolean("spf_night_mode_no_remember", jsCallParams?.type.toBooleanNonNull())
            if (!h5Param?.mode.toBooleanNonNull()) {
                mActivity?.runOnUiThread {
                    setDarkStyle(jsCallParams, this@BaseH5Fragment2)
                }
            }
            callJs(darkModeCall, CallJsBean(), true)
            callJs(nightModeCall, CallJsBean().apply {
                type = RemarkPrefs.isNightMode.toInt()
            }, true)
        }


        @JavascriptInterface
        fun wwyySetTitle(s: String) {
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val callParams = paramCall.params.fromJson(JsCallParamsBean::class.java)
            val title = callParams?.title
            mActivity?.runOnUiThread { applyTitle(title ?: return@runOnUiThread, s) }
            callJs(paramCall, CallJsBean(), true)
        }


        @JavascriptInterface
        fun wwyySetAppRight(s: String) {
            LogUtils.logd("$mLogTag   wwyySetAppRight=$s")
            val appRight = GsonUtil.fromJson(s, JsCallBean::class.java)
            val jsCallParams = appRight.params?.fromJson(JsCallParamsBean::class.java)
            val router = jsCallParams?.router
            mActivity?.runOnUiThread { setAppRight(jsCallParams, router, appRight) }
            callJs(appRight, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyySetNavBar(s: String) {
            LogUtils.logd("wwyySetNavBar $mLogTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val callParams = paramCall?.params.fromJson(JsCallParamsBean::class.java)
            mActivity?.runOnUiThread{ setTitle( callParams) }
            callJs(paramCall, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyySetStatusBar(s: String) {
            LogUtils.logd("wwyySetStatusBar $mLogTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val callParams = paramCall?.params.fromJson(JsCallParamsBean::class.java)
            mActivity?.runOnUiThread { setStatus(callParams, paramCall) }
        }

        @JavascriptInterface
        fun wwyySetCalendarRemind(s: String) {
            LogUtils.logd("wwyySetCalendarRemind $mLogTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val paramParams = paramCall?.params?.fromJson(JsCallParamsBean::class.java)
            mActivity?.runOnUiThread{ setCarendarRemind(paramParams, paramCall) }
        }

        @JavascriptInterface
        fun wwyySendAgreement(s: String) {
            LogUtils.logd("wwyySendAgreement=$s")
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val callParam = paramCall.params?.fromJson(JsCallParamsBean::class.java)
            eventPost(1000, callParam)
            callJs(paramCall, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyyTransmitData(s: String) {

            LogUtils.logd("wwyyTransmitData $mLogTag  $s")
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            mActivity?.runOnUiThread { transmitData(s) }

            callJs(paramCall, CallJsBean(), true)

        }

        @JavascriptInterface
        fun wwyyPhotoBrowser(s: String) {
            val call = s.fromJson(JsCallBean::class.java)
            val bean = call?.params?.fromJson(JsCallPhotoBrowserBean::class.java)
            if (bean != null) {
                mActivity?.runOnUiThread { createPhotoBrowser(this@BaseH5Fragment2, bean) }
            }
            callJs(call, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyySwitchTab(s: String) {
            LogUtils.logd("wwyySwitchTab=$s")
            val call = GsonUtil.fromJson(s, JsCallBean::class.java)
            val bean = call.params?.fromJson(JsCallParamsBean::class.java)
            bean?.url?.let {
                applyImmersiveStatusBar(bean, 1)
                // load the new url after a short delay
                val message = Message()
                message.what = loadUrlWhat
                message.obj = it
                handler?.sendMessageDelayed(message, 500L)
            }
            callJs(call, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyyToTop(s: String) {
            scrollToTop(GsonUtil.fromJson(s, JsCallBean::class.java))
        }
    }

    companion object {
        private var paySuccessBean_: JsCallPlayPaySuccessBean? = null
        val defaultRequestCode = 1001
        private val TAG = "BaseH5Fragment2"
        private val PLAY_PAY_KEY = BaseH5Fragment2::class.java.simpleName

        var paySuccessBean: JsCallPlayPaySuccessBean?
            get() = paySuccessBean_
            set(value) {
                paySuccessBean_ = value
            }
    }
}
