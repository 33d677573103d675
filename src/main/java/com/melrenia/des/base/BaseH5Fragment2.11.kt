package com.melrenia.des.base

import android.webkit.JavascriptInterface
import androidx.core.app.NotificationManagerCompat
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallAppWidgetBean
import com.melrenia.des.common.model.JsCallApplyRightBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.setAppPermission
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.views.NavigationBar
import java.util.Observer
import android.view.View

abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(), UserInfoCallback,
    Observer {
    private var postComment2: PostCommentBean? = null

    var navigationBar: NavigationBar? = null
    private var shareJsCall: JsCallBean? = null

    /** 缓存微信回调js */
    var jsCallBean: JsCallBean? = null

    private var darkModeCallBean: JsCallBean? = null


    protected var activityResultJsCall: JsCallBean? = null

    protected var cachedJsCall: JsCallBean? = null
    private var closeCall: JsCallBean? = null
    private var closeWebviewBean: JsCallBean? = null
    var lastJsCall: JsCallBean? = null

    /** 本地下拉刷新的layout */
    var refreshLayout2: SmartRefreshLayout? = null

    private var checkGoNext = false

    var rootView: View? = null
        protected set

    var pageUrl: String? = null
    var onLoadingChanged: ((isLoading: Boolean) -> Unit)? = null

    var dataTransmitter: ((String, Int) -> Boolean)? = null
    var goBackHandler: ((Any) -> Boolean)? = null


    private val jsCallObserverMap by lazy { HashMap<String, JsCallBean?>() }

    private val backPressCode = 0

    companion object {
        val defaultFlag = successCode

        var playPaySuccessBean: JsCallPlayPaySuccessBean? = null
    }

    inner class BaseJavaScriptinterface {

        @JavascriptInterface
        fun appCheckRemoteNotification(str: String) {
            val bean = GsonUtil.fromJson(str, JsCallBean::class.java)
            val acceptMsg = getSpf().getBoolean("spf_accept_msg", true)
            sendJsCallback(bean, CallJsBean(), acceptMsg)
        }

        @JavascriptInterface
        fun wwyyAPPUpdate(str: String) {
            LogUtils.logd("wwyyAPPUpdate $logTag  $str")
            val bean =
                str.fromJson(JsCallBean::class.java)
            val jsParams =
                bean?.params.fromJson(JsCallParamsBean::class.java)
            val url = jsParams?.url
            activity2?.runOnUiThread {
                startAppDownload(this@BaseH5Fragment2, url)
            }
        }

        @JavascriptInterface
        fun wwyyAddPhoneCalendar(str: String) {
            LogUtils.logd("wwyyAddPhoneCalendar $logTag  $str")
            val e =
                str.fromJson(JsCallBean::class.java)
            val calendar = e?.params?.fromJson(JsCallParamsBean::class.java)
            activity2?.runOnUiThread {
                addPhoneCalendar(
                    this@BaseH5Fragment2,
                    calendar,
                    e
                )
            }
        }

        @JavascriptInterface
        fun wwyyCheckNotificationAuthorization(str: String) {
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            val callback = CallJsBean().apply {
                //1通知打开 0通知关闭
                authorization =
                    NotificationManagerCompat.from(BaseApplication.getInstance())
                        .areNotificationsEnabled().toInt()
            }
            sendJsCallback(bean, callback, true)
        }

        @JavascriptInterface
        fun wwyyCheckPhoneCalendar(str: String) {
            LogUtils.logd("wwyyCheckPhoneCalendar $logTag  $str")
            val e =
                str.fromJson(JsCallBean::class.java)
            val calendar = e?.params?.fromJson(JsCallParamsBean::class.java)
            activity2?.runOnUiThread {
                checkCalendarPermission(
                    this@BaseH5Fragment2,
                    calendar,
                    e
                )
            }
        }

        @JavascriptInterface
        fun wwyyBindWechat(str: String) {
            jsCallBean = GsonUtil.fromJson(str, JsCallBean::class.java)
            //            跳转WX ACTIVITY
            activity2?.runOnUiThread {
                ARouterUtil.toWXBinding("H5Bind")
            }
        }

        @JavascriptInterface
        fun wwyyBindMobile(str: String) {
            activityResultJsCall =
                str.fromJson(JsCallBean::class.java)
            activity2?.runOnUiThread { handleBindMobile(this@BaseH5Fragment2) }
        }

        @JavascriptInterface
        fun wwyyBottomBarShow(str: String) {
            LogUtils.logd("$logTag   wwyyBottomBarShow=$str")
            val b = GsonUtil.fromJson(str, JsCallBean::class.java)
            activity2?.runOnUiThread {
                toggleBottomBar(
                    this@BaseH5Fragment2,
                    b
                )
            }
            sendJsCallback(b, CallJsBean(), true)
        }

        @JavascriptInterface
        fun wwyyCheckBottomBar(str: String) {
            LogUtils.logd("$logTag   wwyyCheckBottomBar=$str")
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            activity2?.runOnUiThread {
                checkBottomBar(
                    this@BaseH5Fragment2,
                    bean
                )
            }
        }

        @JavascriptInterface
        fun wwyyCloseWebview(str: String) {
            LogUtils.logd("wwyyCloseWebview $logTag  $str")
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            sendJsCallback(bean, CallJsBean(), true)
            activity2?.runOnUiThread { finishFragmentActivity(this@BaseH5Fragment2) }
        }

        @JavascriptInterface
        fun wwyyComment(json: String) {
            LogUtils.logd("wwyyComment $logTag  $json")
            val bean =
                GsonUtil.fromJson(json, JsCallBean::class.java)
            activity2?.runOnUiThread {
                reportJsCallBean(
                    this@BaseH5Fragment2,
                    bean
                )
            }
        }

        @JavascriptInterface
        fun wwyyCopyText(str: String) {
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            activity2?.runOnUiThread {
                copyTitleToClipboard(
                    bean,
                    this@BaseH5Fragment2
                )
            }
        }

        @JavascriptInterface
        fun wwyyCheckSupport(str: String) {
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            val gson = "{message:\"成功\",\"data\":" +
                    GsonUtil.getMapGson(bean.params) +
                    "}"
            runJsCallback(true, bean, gson)
        }

        @JavascriptInterface
        fun wwyyAppEventReceive(str: String) {
            LogUtils.logd("wwyyAppEventReceive$str")
            lastJsCall = str.fromJson(JsCallBean::class.java)
        }

        @JavascriptInterface
        fun wwyyAppPermission(str: String) {
            LogUtils.logd("wwyyAppPermission $logTag  $str")
            setAppPermission(this@BaseH5Fragment2, str);
        }

        @JavascriptInterface
        fun wwyyCheckWidget(str: String) {
            LogUtils.logd("wwyyCheckWidget=$str")
            val bean: JsCallBean = GsonUtil.fromJson(str, JsCallBean::class.java)
            val buffer = StringBuffer()
            if (ARouterUtil.getWZHProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnL") == true) {
                buffer.append("studyRecord,")
            } else if (ARouterUtil.getWZHProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnV") == true) {
                buffer.append("studyRecord,")
            }
            if (ARouterUtil.getWZHProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetDiary") == true) {
                buffer.append("diary,")
            }
            if (ARouterUtil.getWZHProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation") == true) {
                buffer.append("meditation,")
            }
            if (ARouterUtil.getWZHProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetBook") == true) {
                buffer.append("library,")
            }
            val widgetCallback = "{message:\"1\",\"data\":{\"type\":\"" + buffer + "\"}}"

            LogUtils.logd("wwyyCheckWidget  $widgetCallback")
            runJsCallback(true, bean, widgetCallback)
        }

        @JavascriptInterface
        fun wwyyAppToast(str: String) {
            LogUtils.logd("wwyyAppToast  $logTag  $str")
            val bean = GsonUtil.fromJson(str, JsCallBean::class.java)
            val jsParams = bean.params.fromJson(JsCallParamsBean::class.java)
            activity2?.runOnUiThread {
                jsParams?.duration?.let {
                    showToastWithDuration(jsParams)
                }
            }
            sendJsCallback(bean, CallJsBean(), true)
        }

        /** 申请权限 */
        @JavascriptInterface
        fun wwyyApplyRight(str: String) {
            LogUtils.logd("wwyyApplyRight $logTag  $str")
            val e = str.fromJson(JsCallBean::class.java)
            val param = e?.params?.fromJson(JsCallApplyRightBean::class.java)
            val strTypes = param?.type?.split(",")?.filterNot { it.isEmpty() }?.map { it.toIntOrZero() }
            val types = strTypes?.size.toIntOrZero();
            activity2?.runOnUiThread {
                requestBatteryOptimization(types, strTypes, param, this@BaseH5Fragment2, e)
            }
        }

        @JavascriptInterface
        fun wwyyShowLoginView(json: String?) {
            LogUtils.logd(logTag + "   wwyyShowLoginView=" + json)
        }

        @JavascriptInterface
        fun wwyyAnswer(str: String) {
            LogUtils.logd(logTag + "   wwyyAnswer=" + str)
            cachedJsCall = GsonUtil.fromJson(str, JsCallBean::class.java)
            val params = cachedJsCall?.params?.fromJson(ARouterParamBean::class.java)
            val questionId = params?.questionId
            if (questionId.isNullOrEmpty()) {
                // 为空 不做处理
                return
            }

            val postTagBean = PostTagBean().apply {
                this.questionId = params?.questionId
                answerId = params?.answerId
                this.placeholder = params?.placeholder

                if (params?.textCount.toIntOrZero() == 0) {
                    params?.textCount = 1000
                }
                textCount = params?.textCount
            }
            activity2?.runOnUiThread {
                openPostTagPicker(this@BaseH5Fragment2, postTagBean)
            }
        }

        @JavascriptInterface
        fun wwyyGetStatusBarInfo(json: String?) {
            LogUtils.logd(logTag + "   wwyyGetStatusBarInfo=" + json)
        }

        @JavascriptInterface
        fun wwyyAddAppWidget(json: String) {
            LogUtils.logd("wwyyAddAppWidget=$json")
            val bean = GsonUtil.fromJson(json, JsCallBean::class.java)
            val widgetBean = if (null == bean.params) {
                null
            } else {
                bean.params.fromJson(JsCallAppWidgetBean::class.java)
            }
            activity2?.runOnUiThread { addAppWidget(widgetBean, this@BaseH5Fragment2, bean) }
        }


    }
}
