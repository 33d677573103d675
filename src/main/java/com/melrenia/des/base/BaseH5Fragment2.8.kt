package com.melrenia.des.base

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.databinding.FragmentH5Binding
import com.umeng.analytics.MobclickAgent
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.logBaiduAction
import com.melrenia.des.common.http.requestUserData
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.createPhoto
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.saveImg
import com.melrenia.des.utils.setAppRightOnActivity
import com.melrenia.des.utils.showTipPermission
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.Observable
import java.util.Observer

    abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> :WanFragment<T>(), UserInfoCallback, Observer {


    private var postComment: PostCommentBean? = null
    private var periodBean: PeriodBaseBean? = null
    private var closeCall: JsCallBean? = null
    private var binding: FragmentH5Binding? = null
    /**
     * By default sharing is not handled here.
     */
    open var shareCallback: (Any) -> Boolean = { false }
    private var rootView: View? = null
    private var handler: Handler? = null
    //当前页面需要打开的URL
    private var pageUrl: String? = null
    private var shareCall: JsCallBean? = null
    private var playRecordCall: JsCallBean? = null

    private var webView: H5WebView? = null

    /**
     * call bi 状态返回
     */
    private var reportCall: JsCallBean? = null
    private var hidden = false

    companion object{
        val defaultFlag: Int = 7_20_270
        /**
         * Lives in the companion, so every instance of this fragment reads and writes the same
         * bean.
         */
        var paySuccessBean: JsCallPlayPaySuccessBean? = null
    }

    override fun update(o: Observable?, arg: Any?) {
        // Ignores anything that is not a MessageEvent, including null.
        if (arg == null || arg !is MessageEvent) return
        when (arg.what) {
            23 -> {
                // The period is replaced only when the event carries one; otherwise the last known
                // period is reported again.
                if (arg.msg is VoiceStateBean && (arg.msg as VoiceStateBean).periodBean != null) {
                    periodBean = (arg.msg as VoiceStateBean).periodBean
                }
                LogUtils.logd("toReportState MSG_OB_PLAY_PAUSE " + periodBean)
                reportState(reportCall, periodBean)
            }
            25 -> {
                if (arg.msg is VoiceSuccessBean) {
                    val voiceSuccessBean: VoiceSuccessBean? = arg.msg as VoiceSuccessBean
                    onCoursePlayed(
                        voiceSuccessBean?.courseDetailBean,
                        voiceSuccessBean?.lastPlay,
                        voiceSuccessBean?.byBuy ?: false
                    )
                }
            }
            // Clearing periodBean means a later pause report sends null, until a 23 or 2310 event
            // brings a new period.
            273, 3003 -> {
            periodBean = null
            LogUtils.logd("toReportState MSG_OB_PLAY_RELEASE $periodBean")
        }
            2310 -> {
            if (arg.msg is VoiceStateBean) {
                val voiceStateBean: VoiceStateBean? = arg.msg as VoiceStateBean
                if (voiceStateBean?.periodBean != null) {
                    periodBean = voiceStateBean.periodBean
                    val baseResult = BaseResult<PeriodBaseBean>()

                    baseResult.message = "reportPlayRecord"
                    baseResult.data = periodBean

                    // The envelope is written by hand around the serialized BaseResult, so the
                    // page gets message at the outer level and again inside data, with the period
                    // under data.data.
                    val jsonString: String = "{\"message\":\"reportPlayRecord\",\"data\":" + baseResult.toJson() + "}"
                    LogUtils.logd("wwyyAppEventReceive reportPlayRecord $jsonString")
                    jsCallBackRun(true, playRecordCall, jsonString)
                }
            }
        }
        }
    }

    fun getContentView(): View? {
        return rootView
    }

    private var jsCallBean: JsCallBean? = null

    protected fun setRightJsCall(jsCallBean: JsCallBean?) {
        this.jsCallBean = jsCallBean
    }

    private var currentCode = 0
    //页面标题
    private var lastRequestKey: String? = null

    fun getPageTitle(): String? {
        return lastRequestKey
    }

    fun logPay(orderid: String, price: String, jsPayStateBean: JsPayStateBean?) {
        if (jsPayStateBean?.isSuccess == true) {
            val map = HashMap<String, String>()
            val userInfoBean = UserInfoCache.getCachedUser()
            map["userid"] = userInfoBean?.userKey.getEmpty()
            map["orderid"] = orderid
            // Price is treated as hundredths of the unit: "1990" is reported as "19.9".
            map["amount"] = (price.toIntOrZero() / 100.0).toString()

            UpLogHelper.upLogWithDefaults(
                "app_pay_success",
                "app_成功付费",
                "loginindex",
                UpPropertyBean().apply {
                    val user = UserInfoCache.getCachedUser()
                    userKey = user?.userKey
                    unionid = user?.unionid
                    this.price = price
                    // An empty string is used when no oaid has been stored.
                    val spfOaid = getSpf().getString("spf_safe_oaid_Only", "")
                    LogUtils.logd("firstRegister oaid=$spfOaid ")
                    oaid = spfOaid
                }
            )
            MobclickAgent.onEvent(
                activity,
                "__finish_payment",
                map
            )
            ARouterUtil.wzhProvider?.logWidgetEvent("APP_PAY", price,)
            logBaiduAction("purchase_money", price, "PURCHASE")
            // A missing provider also counts as not connected, so user data is re-requested in
            // that case too.
            if (ARouterUtil.mqttProvider?.isMqttConnected != true) {
                requestUserData { }
            }
        }
        // This runs on every call, whether or not the payment succeeded.
        sourceCallback?.invoke(401,null)

    }

    fun setPublicPostConnection(shareCall: JsCallBean?) {
        this.shareCall = shareCall
    }

    fun getPageState(): Int {
        return currentCode
    }

    private var recordFlag = defaultFlag
    private var contentView2: View? = null

    /**
     * Returns true when the back press is consumed. If isLoading() is false it is always consumed;
     * an open popup is closed first; otherwise the web view steps back after reloadPage(). A
     * destroyed activity never consumes it.
     */
    fun handleBackPressed(): Boolean {
        //处理点击返回键
        return if (activity?.isDestroyed == true) {
            false
        } else if (isLoading()) {
            if (contentView2 != null) {
                closePopupWindow()
                true
            } else {
                if (webView?.canGoBack() == true) {
                    reloadPage()
                    webView?.back() == true
                } else {
                    false
                }
            }
        } else {
            true
        }
    }




    fun setPageUrl(url: String?) {
        pageUrl = url
    }

    private var hasLoadedUrl = false

    open fun handleMessage2(msg: Message) {}


    private var isShare = false

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    abstract fun createWebView(realUri: String, mActivity: FragmentActivity): H5WebView

    private lateinit var loadingStyle :Lazy<CoursePlayingStyle1>
    private var isDarkMode: Boolean = false
    private val defaultTitleColor: Int = 0

    private val LOGIN_WHAT = 0x999
    val delayTime = 0x666
    val backPressCode = 0x99

    open inner class BaseJavaScriptinterface {

        /**
         * 阿里认证
         */
        private fun startAliVerify(jsCallBean: JsCallBean?) {
            ARouterUtil.loginByALiProvider?.startVerify(jsCallBean)
        }

        private fun openNotifySetting() {
            activity?.openNotify()
        }

        private fun openMainPage() {
            ARouterUtil.toMainPage()
        }

        private fun reopenNotifySetting() {
            activity?.openNotify()
        }

        /**
         * ARouter跳转App原生页面
         */
        private fun handleARouter(jsCallBean: JsCallBean?) {
            // The parsed bean is kept in the outer field before the jump. For "publishthink",
            // publishThink replaces the normal callback to the page.
            aRouterBean = jsCallBean?.params?.fromJson(ARouterBean::class.java)
            onRouterJump(1)
            activity.byARouter(aRouterBean)
            if (aRouterBean?.extra?.params?.url == "publishthink") {
                publishThink(jsCallBean)
            } else {
                callBackJs(jsCallBean, aRouterBean?.extra, true)
            }
        }

        /**
         * 打开网页，背景色解析失败时用 -1
         */
        private fun openUrlWeb(paramsBean: JsCallParamsBean?) {
            // When the host callback returns true it has handled the request, and no web page is
            // opened.
            if (!sourceCallback.invoke(0, paramsBean)) {
                val bgcolor = paramsBean?.bgcolor
                val parseColor = if (!bgcolor.isNullOrEmpty()) {
                    try {
                        // Color.parseColor throws on unknown names or formats. The -1 fallback is
                        // the same int as opaque white, so a failed parse cannot be told apart
                        // from an explicit white.
                        Color.parseColor(paramsBean?.bgcolor)
                    } catch (e: Exception) {
                        -1
                    }
                } else {
                    -1
                }
                // Only mode "dialog" opens the page as a dialog; any other or missing mode opens
                // it normally.
                paramsBean?.url?.jumpUrlWeb(activity, isDialog = paramsBean?.mode == "dialog", bgColor = parseColor)
            }
        }

        /**
         * 复制标题后打开应用
         */
        private fun copyAndOpenApp(shareBean: JsCallShareBean?, jsCallBean: JsCallBean?) {
            SystemUtil.copy(shareBean?.title.getEmpty())
            ARouterUtil.loginByALiProvider?.openApp(activity)
            callBackJs(jsCallBean, CallJsBean(), true)
        }

        private fun notifyPaySuccess() {
            // The bean is broadcast as event 950 before this fragment handles it itself; both may
            // see null.
            eventPost(950, paySuccessBean)
            onPlayPaySuccess(paySuccessBean)
        }

        /**
         * 创建图片浏览器支持，预览+保存
         */
        private fun showPhotoBrowser(photoBean: JsCallPhotoBrowserBean?) {
            if (popupWindow != null) {
                popupWindow = null
            }
            // activity!! throws if the fragment is detached.
            popupWindow = activity!!.createPhoto(photoBean) { }
        }

        /**
         * 有问题 id 时打开问题页，否则打开发布页
         */
        private fun openQuestion(questionBean: ARouterParamBean?) {
            if (!questionBean?.questionId.isNullOrEmpty()) {
                // This branch runs only when questionId is non-empty, which means questionBean is
                // non-null, so questionBean!! cannot throw here; activity!! still needs the
                // fragment to be attached.
                ARouterUtil.communityProvider?.openQuestionDetail(activity!!, questionBean!!)
            } else {
                val bean = PostTagBean()
                bean.textCount = questionBean?.textCount
                bean.topicId = questionBean?.topicId
                bean.placeholder = questionBean?.placeholder
                bean.action = questionBean?.action
                ARouterUtil.toPublishPost(activity!!, bean.toJson(), 130)
            }
        }

        private fun savePicture(shareBean: JsCallShareBean?, jsCallBean: JsCallBean?) {
            // The page is answered only if the save callback runs; a null url sends no answer at
            // all.
            shareBean?.url?.saveImg(activity) { callBackJs(jsCallBean, CallJsBean(), true) }
        }

        /**
         * 左右按钮处理,调用后才显示
         */
        private fun showAppRight(appRightParams: JsCallParamsBean?, appRightRouter: ARouterBean?, appRight: JsCallBean?) {
            val view: TextView? = navigationBar?.tvNavbarRight
            // The same route and click="1" callback are wired to the nav bar button and, in a
            // TitleActivity, to the share button.
            view.setAppRightOnActivity(navigationBar?.rightBtnView, appRightParams) {
                activity.byARouter(appRightRouter)
                callBackJs(appRight, CallJsBean().apply { click = "1" }, true)
            }
            if (activity is TitleActivity<*>) {
                (activity as TitleActivity<*>).onShareShow(appRightParams) {
                    activity.byARouter(appRightRouter)
                    callBackJs(appRight, CallJsBean().apply { click = "1" }, true)
                }
            }
        }

        private fun setCalendarRemind(wechatSubscribe: Any?, jsCallBean: JsCallBean?) {
            activity?.showTipPermission(12, "为您自动同步日程计划，及时接收提醒，避免错过") {
                // The page is answered only when the permission tip runs its callback.
                callBackJs(jsCallBean, CallJsBean(), true)
            }
        }

    }

    protected var isDarkMode3 = false
    private var mRequestCode = 0
    private lateinit var disposable:Lazy<CompositeDisposable?>
    private lateinit var scrollListeners:List<OnScrollChangeListener2>
    private lateinit var rightButtonLazy:Lazy<AppNavigationRightBtn>
}
