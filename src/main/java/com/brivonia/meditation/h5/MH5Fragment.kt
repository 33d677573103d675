/*
 * Shows a web page in an AgentWeb view and links it to native app features. createAgentWeb2 builds
 * the nested-scroll WebView and an error view with help and retry buttons, and registers
 * JsInterface under the name "android". The page calls each bridge method with a JSON JsCallBean,
 * and each method answers through callJs. Play-status reporting follows ManagePlay:
 * addObserverType(1) subscribes this fragment, and update re-reports the stored playStatusCall on
 * each play/pause event. onDestroy detaches every observer held in jsCallObserverMap from
 * ManageMeditationDownload.
 */
package com.brivonia.meditation.h5

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ktx.immersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.brivonia.meditation.R
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.ViewIds
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.util.getMainTabIndex
import com.melrenia.des.base.AgentWebFragment
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.web.H5AgentWebSettings
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.eventPostMainPage
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.isExist
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.views.MyNestedScrollWebView

class MH5Fragment : AgentWebFragment<MH5Presenter>(), MH5View {

    override fun createAgentWeb2(
        webViewParentViews: ViewGroup?,
        settiings: H5AgentWebSettings,
        client: WebViewClient?,
        mWebChromeClient: WebChromeClient?
    ): AgentWeb {
        // Throws IllegalArgumentException if no parent is passed, so the later
        // webViewParentViews.context calls can assume a non-null parent.
        requireNotNull(webViewParentViews)
        val webView = MyNestedScrollWebView(requireActivity())
        webView.isTransitionGroup = true
        webView.id = ViewIds.webview_h5
        val errorView = View.inflate(context, R.layout.state_error_meditation, null)
        errorView?.findViewById<TextView>(ViewIds.tv_error_service)?.toSolidColor(Color.parseColor("#FF425375"), webViewParentViews.context.dip(12))
        errorView?.findViewById<TextView>(ViewIds.tv_error_refresh)?.defaultGradBg()
        // The service button opens a one-button DefaultDialog, but only while hostActivity is
        // non-null.
        errorView.findViewById<TextView>(ViewIds.tv_error_service)?.setOnClickListener{
            hostActivity?.let {
                DefaultDialog(it).setContent("请确认wifi/4g处于开启状态，当前位置可联网", "知道了", isOneChose = true) {}.show()
            }
        }
        errorView.findViewById<TextView>(ViewIds.tv_error_refresh)?.setOnClickListener{
            reloadUrl(true)
        }
        // ready() is called on the prepared builder before get() returns the AgentWeb, so no URL
        // is loaded here.
        return AgentWeb.with(this)
            .setAgentWebParent(webViewParentViews, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebViewClient(client)
            .setWebView(webView)
            .setWebChromeClient(mWebChromeClient)
            .setMainFrameErrorView(errorView)
            .setAgentWebWebSettings(settiings)
            .addJavascriptInterface("android", JsInterface())
            .createAgentWeb().apply {
                ready()
            }.get()
    }

    companion object {
        /**
         * The bean is stored under "intent_param", so any code that reads the arguments must use
         * that same key.
         */
        fun newInstance(h5ParamBean: H5ParamBean): MH5Fragment {
            val fragment = MH5Fragment()
            val args = Bundle().apply {
                putSerializable("intent_param", h5ParamBean)
            }
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Non-tab URLs give a negative index and have no side effects. For example, index 2 starts
     * MeMainActivity and posts eventPostMainPage(2), while -1 is simply returned.
     */
    override fun getUrlCode(url: String?): Int {
        val index = url.getMainTabIndex()
        if (index >= 0) {
            hostActivity?.let {
                it.startActivity(Intent(it, MeMainActivity::class.java))
            }
            eventPostMainPage(index)
        }
        return index
    }

    override fun showShareDialog(click: Function1<in Int?, Unit?>) {
        // Reads the params of the backed-up JS call, which is null when there is no backup or it
        // has no params.
        val call = getJsCallBackup()?.params?.fromJson(JsCallParamsBean::class.java)
        getShareBean()?.let { share ->
            ARouterUtil.getLoginByALiProvider()?.shareWechatDialog(share, requireActivity(), call) {
                click.invoke(it)
                // A result of 3 hides the navigation bar again through immersionBar, and any
                // exception from that is swallowed.
                if (it == 3) {
                    try {
                        hostActivity?.run {
                            immersionBar {
                                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            }
                        }

                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 设置listTab颜色
     */
    fun updateTabBar(params: JsCallParamsBean?) {
        // JavascriptInterface methods run off the main thread, so the tab change is posted to the
        // UI thread. Inside the lambda, hostActivity is checked again because it can change before
        // the lambda runs.
        hostActivity?.runOnUiThread {
            if (params == null || hostActivity == null || hostActivity !is MeMainActivity) return@runOnUiThread
            // The index is taken from the current URL and can be negative for a page that is not a
            // tab.
            val index = getCurrentUrl().getMainTabIndex()
            (hostActivity as MeMainActivity?)?.changeTabColor(params.backgroundColor, index)
        }
    }



    /**
     * Once a page starts loading, MeMainActivity's loading indicator is dismissed. Other hosts see
     * no change.
     */
    override fun onPageStarted2(url: String) {
        super.onPageStarted2(url)
        if (hostActivity is MeMainActivity) {
            (hostActivity as MeMainActivity).dismissLoading()
        }
    }

    override fun refresh(orgUrl: String) {
        super.refresh(orgUrl)
        hostActivity?.run {
            setBackgroundTransparent(colorRes(R.color.color_2b374f))
        }
    }

    /**
     * Answers the page's stored WeChat call with an empty CallJsBean, then posts the login event
     * and reloads so the page sees the new login.
     */
    override fun onUserInfo(info: UserInfoBean) {
        callJs(getWechatJsCall(), CallJsBean(), true)
        toast("登录成功")
        eventPostLogin(info)
        reloadUrl(true)

    }

    inner class JsInterface : BaseH5Fragment2<MH5Presenter>.BaseJavaScriptinterface() {


        @JavascriptInterface
        fun wwyySetTabBar(json: String) {
            LogUtils.logd("wwyySetTabBar $json")
            val call = json.fromJson(JsCallBean::class.java)
            val params = call?.params.fromJson(JsCallParamsBean::class.java)
            updateTabBar(params)
            callJs(call, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyyMeditationPlayStatus(json: String) {
            LogUtils.logd("wwyyMeditationPlayStatus $logTag  $json")
            LogUtils.logd("MSG_OBSERVER  H5${this}")
            playStatusCall = GsonUtil.fromJson(json, JsCallBean::class.java)
            addObserverType(1)
            toReportState(playStatusCall, ManagePlay.currentPeriod)
        }

        @JavascriptInterface
        fun wwyyCheckMeditationAudioCache(json: String) {
            LogUtils.logd("wwyyCheckMeditationAudioCache $json")
            val jsCallBean = json.fromJson(JsCallBean::class.java)
            val call = jsCallBean?.params?.fromJson(JsCallParamsBean::class.java)
            if (call?.periodId?.isExist().toBooleanNonNull()) {

                callJs(jsCallBean, CallJsBean().apply {
                    periodId = call?.periodId
                    available = true
                }, true)

            } else {
                callJs(jsCallBean, CallJsBean().apply {
                    periodId = call?.periodId
                    available = false
                }, true)
            }
        }
    }

    /**
     * Type 1 subscribes to ManagePlay and pushes the current progress, and type 2 unsubscribes.
     * Any other value only reaches super.
     */
    override fun addObserverType(type: Int) {
        super.addObserverType(type)
        when (type) {
            1 -> {
                ManagePlay.addObserver(this)
                ManagePlay.updateProgress()
            }
            2 -> {
                ManagePlay.removeObserver(this)
            }
        }
    }

    /**
     * Codes 130 and 140 differ only in which saved call is answered: getJsCallBackup or
     * getCachedJsCall. On RESULT_OK the "result" extra is wrapped in a JSON string and sent as
     * success. Otherwise failure is sent with a null result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            130 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = "{message:\"成功\",\"data\":" + data?.getStringExtra("result") + "}"
                    val call = getJsCallBackup()
                    runJsCallback(true, call, result)
                } else {
                    val call = getJsCallBackup()
                    runJsCallback(false, call, null)
                }
            }
            140 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = "{message:\"成功\",\"data\":" + data?.getStringExtra("result") + "}"
                    val call = getCachedJsCall()
                    runJsCallback(true, call, result)
                } else {
                    val call = getCachedJsCall()
                    runJsCallback(false, call, null)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each observer stored for a JS call is removed from the download manager so it is not
        // kept after the fragment is gone.
        jsCallObserverMap.forEach {
            ManageMeditationDownload.deleteObserver2(it.value)
        }
    }

    override fun onResume() {
        // The stored play-status call is answered again on each resume, before super.onResume
        // runs.
        playStatusCall?.run {
            callJs(this, CallJsBean(), true)
        }
        super.onResume()
        LogUtils.logd("H5  onResume")

    }

    /** The page's play-status call (wwyyMeditationPlayStatus): answered again on each play event (MSG_OB_PLAY_PAUSE). */
    private var playStatusCall: JsCallBean? = null

    /**
     * Only MSG_OB_PLAY_PAUSE events trigger a new report. Every other event goes only to super.
     */
    override fun update(o: java.util.Observable?, arg: Any?) {
        super.update(o, arg)
        if ((arg as? MessageEvent)?.what == MessageEvent.MSG_OB_PLAY_PAUSE) toReportState(playStatusCall, ManagePlay.currentPeriod)
    }

    /**
     * Returns a fresh JsInterface, separate from the instance registered in createAgentWeb2.
     */
    override fun createJavaScriptInterface(): JsInterface {
        return JsInterface()
    }

    override fun createPresenter(): MH5Presenter {
        return MH5Presenter(this)
    }
}
