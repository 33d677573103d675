package com.melrenia.des.base

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.common.BoxManagerHolder
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5DataBean
import com.melrenia.des.common.model.H5DataBean_
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallDataBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.WebActivityBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getCurrentPreByPeriod
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMapGsonByString
import com.melrenia.des.utils.isExist
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLoadAll
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.NavigationBar
import io.objectbox.query.QueryBuilder
import java.util.Observable
import java.util.Observer
import org.json.JSONObject
import kotlin.jvm.functions.Function1
import app.box.BoxManager

abstract class BaseH5Fragment2<T : BaseH5Presenter<*>?> : WanFragment<T?>(), UserInfoCallback,
    Observer {
    private var currentUrl: String? = null

    private var pendingJsCall: JsCallBean? = null

    private var fileChooserCallback: ValueCallback<Array<Uri>?>? = null

    private var handler: Handler? = Handler(Looper.getMainLooper())

    private var callbackPending: Boolean = false
    private var navigationBar: NavigationBar? = null
    private var webView: H5WebView? = null

    private var currentJsCall: JsCallBean? = null
    private var jsCallBean: JsCallBean? = null
    private var darkModeCallBean: JsCallBean? = null
    private var cachedJsCall: JsCallBean? = null
    private var closeCall: JsCallBean? = null
    private var closeCall2: JsCallBean? = null
    private var refreshLayout2: SmartRefreshLayout? = null

    private var fullScreen: Boolean = false
    private var checkGoNext: Boolean = false
    private var logTag: String? = null
    private var h5Param: H5ParamBean? = null
    open var urlInterceptor: (String, Int) -> Boolean = { _, _ -> false }

    val jsCallObserverMap: MutableMap<JsCallBean?, Observer> by lazy { HashMap<JsCallBean?, Observer>() }

    private var hasLoadedUrl: Boolean = false
    private var isDarkMode: Boolean = false

    val defaultTitleColor: Int = 0
    val LOGIN_WHAT: Int = 0

    private var postComment2: PostCommentBean? = null
    private var scrollListeners: MutableList<OnScrollChangeListener2>? = null


    /**
     * Synchronized on the fragment instance, so preload requests run one at a time and the
     * clear-then-register sequence below never interleaves with another request.
     */
    @Synchronized
    private fun preloadMeditationAudio(jsMsg: String) {
        LogUtils.logd("wwyyPreloadMeditationAudio $logTag  $jsMsg")
        val jsCall = fromJson(jsMsg, JsCallBean::class.java)

        val jsParams = jsCall?.params

        val jsCallP = if (jsParams != null) {
            fromJson(
                jsParams,
                JsCallParamsBean::class.java
            )
        } else {
            null
        }


        // Before a new preload starts, every earlier request still held is told it failed, its
        // download handle is disposed, its observer is detached and its download is removed. Only
        // the newest request keeps a live observer.
        for (bean in jsCallObserverMap.keys) {
            runJsCallback(false, bean, bean?.params)
            bean?.downloadAllHandler?.dispose()
            val observer = jsCallObserverMap[bean]
            if (observer != null) {
                ManageMeditationDownload.deleteObserver2(observer)
                val bean2 = bean?.params?.let {
                    fromJson(
                        it,
                        JsCallParamsBean::class.java
                    )
                }
                if (!bean?.mapProgressComplete.isNullOrEmpty()) {
                    bean?.mapProgressComplete?.keys?.forEach {
                        ManageMeditationDownload.removeDownload(bean2?.periodId)
                    }
                } else {
                    ManageMeditationDownload.removeDownload(bean2?.periodId)
                }
            }
        }
        // Cleared after the loop so the key set is not changed while it is being iterated.
        jsCallObserverMap.clear()

        // A parentBusinessType of 26 downloads the whole set through toLoadAll, keyed by
        // parentMeditationId. Any other value, or missing params, takes the single-period path.
        val isPackDl = jsCallP?.parentBusinessType != null && jsCallP.parentBusinessType == 26
        val observer = object : Observer {
            override fun update(o: Observable?, arg: Any?) {
                if (arg is MessageEvent) {
                    val event = arg
                    val msg = event.msg
                    val voiceState = msg as VoiceStateBean
                    // The event carries its originating request in unionid. If unionid is not a
                    // JsCallBean, the request is null and the callbacks below get a null request.
                    val jsCall = if (voiceState.unionid is JsCallBean) {
                        voiceState.unionid as JsCallBean?
                    } else {
                        null
                    }
                    val paramMap = getMapGsonByString(jsCall?.params)
                    var progress: Int
                    when (event.what) {
                        // download in progress
                        260 -> {
                            // When the request tracks several periods, the value comes from
                            // getCurrentPreByPeriod over mapProgressPeriod, not from this file's
                            // bytes.
                            progress =
                                if (!jsCall?.mapProgressComplete.isNullOrEmpty()) {
                                    getCurrentPreByPeriod(jsCall?.mapProgressPeriod)
                                } else {
                                    // Progress is a byte percentage. For example, currentOffset
                                    // 512 of totalLength 2048 gives 0.25 × 100 = 25. Both values
                                    // are force-unwrapped, so a null offset or length throws. A
                                    // zero length makes a non-finite float that toInt clamps.
                                    voiceState.currentOffset!!.toFloat()
                                        .div(voiceState.totalLength!!.toFloat()).times(100).toInt()
                                }
                            paramMap?.put("progress", progress)
                            // Values of 100 or more are not sent here. The finished event reports
                            // completion, so the page does not receive 100 twice.
                            if (progress < 100) {
                                runJsCallback(true, jsCall, toJson(paramMap))
                            }
                        }

                        // download finished
                        270 -> {
                            // With several periods, one finished file can leave the total under
                            // 100. The observer stays registered until the total reaches exactly
                            // 100.
                            progress =
                                if (!jsCall?.mapProgressPeriod.isNullOrEmpty()) {
                                    getCurrentPreByPeriod(jsCall?.mapProgressPeriod)
                                } else {
                                    100
                                }
                            paramMap?.put("progress", progress)
                            runJsCallback(true, jsCall, toJson(paramMap))
                            if (progress == 100) {
                                unregisterJsObserver(jsCall)
                            }
                        }

                        // download failed
                        275 -> {
                            LogUtils.logd("wwyyPreloadMeditationAudio MSG_DL_FAIL 2")
                            // A failure reports progress 0 with a false status and drops the
                            // observer. Nothing here retries.
                            paramMap?.put("progress", 0)
                            runJsCallback(false, jsCall, toJson(paramMap))
                            unregisterJsObserver(jsCall)
                        }

                        else -> {}
                    }
                }
            }
        }
        // The observer is registered before any download starts, so the earliest progress events
        // already reach it.
        jsCallObserverMap[jsCall] = observer
        ManageMeditationDownload.addObserver3(observer)

        if (isPackDl) {
            val b =
                toLoadAll(jsCallP?.parentMeditationId, jsCall)
            jsCall?.downloadAllHandler = b
        } else {
            // This is null when the params carry no periodId.
            val isExist: Boolean? = jsCallP?.periodId?.let {
                if (jsCallP?.periodId != null) {
                    isExist(jsCallP?.periodId!!)
                } else null
            }

            if (!isExist.toBooleanNonNull()) {
                jsCall?.periodId = jsCallP?.periodId
                val b =
                    ManageMeditationDownload.getDownloadInfo(
                        jsCallP?.periodId,
                        jsCall,
                        null,
                        jsCallP?.parentMeditationId ?: null,
                    ) {
                        // A null result means no download info was obtained. The page is told of
                        // the failure and the observer is removed.
                        if (it == null) {
                            runJsCallback(false, jsCall, jsCall?.params)
                            unregisterJsObserver(jsCall)
                        }
                    }
                jsCall?.downloadAllHandler = b
            } else {
                // The file is already present, so 100 is reported immediately and nothing is
                // downloaded.
                val paramMap = getMapGsonByString(jsCall?.params)
                paramMap?.put("progress", 100)
                runJsCallback(true, jsCall, toJson(paramMap))

                unregisterJsObserver(jsCall)
            }
        }
    }

    private fun attachWebView() {
        var cossWc = false
        // A WebView created on a MutableContextWrapper may hold a non-Activity base context. The
        // hosting activity is swapped in before loading, because Activity-only features such as
        // dialogs need it.
        if (activity != null && webView?.context is MutableContextWrapper) {
            val baseCtx: Context? = (webView!!.context as MutableContextWrapper).baseContext
            val isActivit = baseCtx is Activity
            if (!isActivit) {
                (webView!!.context as MutableContextWrapper).setBaseContext(activity)
                cossWc = true
            }
        }
        if (ApiH5.isDebug && cossWc) {
            toast("置换Context 为 activity")
        }
        hasLoadedUrl = true

        // Source 1100 loads by POST with the cached user's nickname, avatar and userKey as openid,
        // encoded in UTF-8. With no cached user, each value is the literal text "null".
        if (h5Param != null && h5Param!!.source == 1100) {
            val bean = BoxManagerHolder.getCachedUser()
            val uuid = bean?.userKey

            var data = "nickname=${bean?.nickname}"
            data += "&avatar=${bean?.avatar}"
            data += "&openid=${uuid}"

            isDarkMode = false
            refreshLayout2?.C(false)
            webView?.postUrl(
                currentUrl,
                data.toByteArray(
                    Charsets.UTF_8
                )
            )
        } else if (h5Param != null && h5Param!!.source == 1120) {
            isDarkMode = false
            refreshLayout2?.C(false)

            webView?.loadUrl(currentUrl)
        } else {
            // Only non-tab pages are recorded in AppManager with their URL path, and only while an
            // activity is attached. The record is keyed by the activity's toString.
            if (getActivity2() != null && !h5Param?.isTabPage.toBooleanNonNull()) {
                val currentUri: Uri = Uri.parse(currentUrl)
                AppManager.addWebActivity(
                    WebActivityBean(
                        getActivity2().toString(),
                        currentUri.path,
                        currentUrl
                    )
                )
                LogUtils.logd(logTag + "    AppManager.mWebActivitys " + getActivity2() + " path=" + currentUri.path)
            }

            LogUtils.logd(logTag + "   loadUrlFirst " + currentUrl)
            webView?.loadUrl(currentUrl)
        }

    }

    private fun handleLocalData(jsMsg: String) {
        val localData = GsonUtil.fromJson(jsMsg, JsCallBean::class.java)
        val jsParams = localData.params
        val bean: JsCallDataBean? = if (jsParams != null) {
            fromJson(
                jsParams,
                JsCallDataBean::class.java
            )
        } else {
            null
        }

        val h5DataBean = H5DataBean()
        h5DataBean.key = bean?.key
        h5DataBean.value = bean?.value

        val h5DataBox = BoxManager.getH5DataBox()

        // Keys are matched case-insensitively. A null key is passed through getEmpty.
        val emptyBuild = h5DataBox?.query()?.g(
            H5DataBean_.key,
            getEmpty(bean?.key),
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )?.build()

        val allFindData = emptyBuild?.t()

        // "get" returns the last matching value as {code:"1", message:"1", data:{key:value}}. With
        // no match, the page gets an empty CallJsBean.
        if (bean?.type == "get") {
            if (allFindData != null && allFindData.isNotEmpty()) {
                val value = allFindData.last().value
                val data = JSONObject()
                data.put(h5DataBean.key, value)


                val json = JSONObject()
                json.put("code", "1")
                json.put("message", "1")
                json.put("data", data)

                LogUtils.logd("wwyyLocalData get  $json")
                runJsCallbackWithData(true, localData, json.toString())
            } else {
                callJs(localData, CallJsBean(), true)
            }
        } else if (bean?.type == "set") {
            // "set" deletes every row whose key matches case-insensitively, then stores the new
            // one. This keeps one row per key. Any other type, or missing params, gets no reply.
            h5DataBox?.y(allFindData)
            h5DataBox?.s(h5DataBean)
            callJs(localData, CallJsBean(), true)
        }
    }

    private fun handleBackPress(webFragment: BaseH5Fragment2<*>) {
        // The fragment handles back first. The activity's back runs only when the fragment did not
        // consume it.
        val consumed: Boolean = webFragment.handleBackPressed()
        if (!consumed) {
            val web = webFragment.getActivity2()
            web?.onBackPressed()
        }
    }

    override fun onPageFinished2(url: String) {
        LogUtils.logd(logTag + " onPage oFinished  url " + url)
        callbackPending = false
        // The result is posted to the UI thread. When no activity is attached, nothing runs.
        getActivity2()?.runOnUiThread { onRequestSuccess(this, url) }

    }

    open fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    fun setCheckGoNext(checkGoNext: Boolean) {
        this.checkGoNext = checkGoNext
    }

    fun getHandler(): Handler? {
        return handler
    }


    override fun onPageStarted2(url: String) {
        LogUtils.logd(logTag + " onPage Started  url " + url)
        getActivity2()?.runOnUiThread {
            onRetryRefresh(this)
        }
    }

    fun setPageLoading(pageLoading: Boolean) {
        callbackPending = pageLoading
    }

    open fun createJavaScriptInterface(): Any {
        return BaseJavaScriptinterface()
    }


    fun setRightButton(imgId: Int, onClickListener: () -> Unit) {
        navigationBar?.setRightBtnIcon(imgId)
        navigationBar?.setNavBarRightBtnImgListener { onClickListener() }
        // Inside a TitleActivity, the same icon and listener are also handed to the activity's
        // share slot, so both trigger the same action.
        if (getActivity2() is TitleActivity<*>) {
            val param = JsCallParamsBean()
            param.imgRes = imgId
            (getActivity2() as TitleActivity<*>).onShareShow(param) {
                onClickListener()
            }
        }
    }

    fun reloadPage() {
        doReloadPage()
    }

    protected fun getCachedJsCall(): JsCallBean? {
        return cachedJsCall
    }

    open fun showShareDialog(onShareClickListener: Function1<in Int?, Unit?>) {
        var jsCallParamsBean: JsCallParamsBean? = null
        // Share params come from closeCall2 and may be null. The dialog opens only when
        // getShareBean returns a value.
        val shareJsCall = closeCall2
        val shareParams = shareJsCall?.params
        if (shareParams != null) {
            jsCallParamsBean = fromJson(shareParams, JsCallParamsBean::class.java)
        }
        val shareBean = this.getShareBean()
        if (shareBean != null) {
            ARouterUtil.getLoginByALiProvider()?.shareWechatDialog(
                shareBean,
                getActivity2(),
                jsCallParamsBean
            ) { v: Int ->
                onShareClickListener.invoke(v)
            }
        }
    }

    protected fun getJsCallBackup(): JsCallBean? {
        return closeCall
    }

    protected fun getJsCallAlt(): JsCallBean? {
        return darkModeCallBean
    }


    fun handleWindowFocus(hasFocus: Boolean) {
        if (hasFocus) {
            webView?.onResume()
        }
        // The WebView resumes on every focus gain. A reload is attempted only after the view has
        // been created.
        if (hasFocus && isViewCreated) {
            reloadOnResume(false, 6000)
        }
        LogUtils.logd("onWindowFocusChanged hasFocus $hasFocus")
    }


    fun getScrollListeners(): MutableList<OnScrollChangeListener2>? {
        return scrollListeners
    }


    override fun applyJsCallParams(jsCallParamsBean: JsCallParamsBean?, immersive: Int?) {
        // The null check happens inside the posted block, so a null bean throws later on the UI
        // thread, not in this call.
        getActivity2()?.runOnUiThread { openUrlFromParams(this, jsCallParamsBean!!, immersive) }
    }

    /**
     * 设置 WebView 的文件选择回调。
     *
     * @param callback 文件选择回调（可为空）
     */
    fun setFileChooserCallback(callback: ValueCallback<Array<Uri>?>?) {
        fileChooserCallback = callback
    }

    /**
     * 获取待处理的 JavaScript 调用回调。
     *
     * @return 当前的 JS 回调（可为空）
     */
    fun getPendingJsCall(): JsCallBean? {
        // This returns currentJsCall, not pendingJsCall.
        return currentJsCall
    }

    /**
     * Companion state is shared by all instances. The pay-success bean set by one fragment is read
     * by every other fragment until it is replaced.
     */
    companion object {
        private var paySuccessBean: JsCallPlayPaySuccessBean? = null
        val defaultFlag: Int = 0

        val playPaySuccessBean: JsCallPlayPaySuccessBean?
            get() {
                return paySuccessBean
            }

        fun setPaySuccessBean(paySuccessBean: JsCallPlayPaySuccessBean?) {
            Companion.paySuccessBean = paySuccessBean
        }
    }
}
