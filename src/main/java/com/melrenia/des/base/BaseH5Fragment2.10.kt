package com.melrenia.des.base

import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallApplyRightBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.CalendarReminderUtils
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.hasPermission
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.dialog.ToastDialog
import app.box.BoxManager
import java.util.Observer

/**
 * Base for fragments that host a web page. The inner interface handles calls coming from the page
 * and answers through callJs.
 */
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> :
    WanFragment<T>(), UserInfoCallback, Observer {
    companion object {
        private val TAG: String = BaseH5Fragment2::class.java.simpleName

        val successCode: Int = 0

        /**
         * Being in the companion, this value is shared by every instance in the process.
         */
        var playPaySuccessBean: JsCallPlayPaySuccessBean? = null
    }

    private val requestCode = 0
    /**
     * Receives a numeric code and optional params from the page bridge. Callers here ignore the
     * Boolean it returns.
     */
    open var sourceCallback: ((Int, JsCallParamsBean?) -> Boolean)? = null
    private var isLoaded2: Boolean = false
    private var jsCallBean: JsCallBean? = null
    private var darkModeCallBean: JsCallBean? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private var activityResultJsCall: JsCallBean? = null
    private var cachedJsCall: JsCallBean? = null
    private var closeCall: JsCallBean? = null
    private var closeWebviewBean: JsCallBean? = null
    private var closeCall2: JsCallBean? = null
    private var postComment2: PostCommentBean? = null
    private var pageUrl: String? = null
    private var refreshLayout2: SmartRefreshLayout? = null
    private var logTag: String? = null
    private var loadingContainer: FrameLayout? = null
    private var errorContainer: FrameLayout? = null
    private var popupWindow: BasePopupWindow? = null
    private var checkGoNext: Boolean = false
    private var fullScreen: Boolean = false
    private var dialogController: (() -> Unit)? = null
    private var contentView2: View? = null
    private var hasLoadedUrl: Boolean = false


    inner class BaseJavaScriptinterface {

        private fun showDurationToast(bean: JsCallParamsBean?) {
            // The page sends the duration in seconds. A value of 3 gives 3000 ms, and zero or a
            // negative result falls back to 2000 ms.
            val duration = bean?.duration.toLongOrZero() * 1000
            val showTime = if (duration <= 0L) 2000L else duration
            ToastDialog.showDuration(bean?.message.getEmpty(), showTime)
        }

        // Battery optimization whitelist request: type 1 uses the system dialog, type 2 the vendor settings
        private fun applyBatteryRight(
            size: Int,
            list: List<Int>?,
            jsParamBean: JsCallApplyRightBean?,
            jsCallBean: JsCallBean?
        ) {
            // A size of 0 matches neither branch, so nothing is requested and the page gets no
            // reply.
            if (size == 1) {
                val type = list?.firstOrNull()
                if (type == 1) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (SystemUtil.isIgnoringBatteryOptimizations()) {
                            // When optimizations are already ignored and isCheck is set, success
                            // is reported without opening any system prompt. Otherwise the request
                            // is made again.
                            if (jsParamBean?.isCheck.toBooleanNonNull()) {
                                callJs(jsCallBean, CallJsBean(), true)
                            } else {
                                SystemUtil.requestIgnoreBatteryOptimizations()
                            }
                        } else {
                            callJs(jsCallBean, CallJsBean().apply { this.type = 1 }, true)
                        }
                    } else {
                        // Below API 23 the request is never made, and the page is told it failed.
                        callJs(jsCallBean, CallJsBean(), false)
                    }
                } else if (type == 2) {
                    SystemUtil.requestIgnoreBatteryOptimizationsByPhone()
                }
            } else if (size >= 2 && Build.VERSION.SDK_INT >= 23) {
                if (SystemUtil.isIgnoringBatteryOptimizations()) {
                    SystemUtil.requestIgnoreBatteryOptimizations()
                } else {
                    callJs(jsCallBean, CallJsBean().apply { this.type = 1 }, true)
                }
            }
        }

        private fun bindMobile() {
            val userInfo = UserInfoCache.getUserInfo()
            // Only a user of type "97" with no mobile number gets the dialog and stops here. Every
            // other user goes on to the bind screen.
            if (userInfo?.userType == "97") {
                if (userInfo?.mobile.isNullOrEmpty()) {
                    val dialog = TitltDialog(
                        "\u6e29\u99a8\u63d0\u793a",
                        "\u5f53\u524d\u8d26\u53f7\u6682\u65e0\u7ed1\u5b9a\u624b\u673a\u53f7\uff0c\u6839\u636e\u76f8\u5173\u89c4\u5b9a\uff0c\u65e0\u6cd5\u53c2\u4e0e\u793e\u533a\u4e92\u52a8",
                        "\u77e5\u9053\u4e86"
                    ) {}
                    dialog.show(activity2?.supportFragmentManager)
                    return
                }
            }
            // This throws if activity2 is null here.
            ARouterUtil.goBindPhone(activity2!!, 120)
        }

        private fun navigatePage() {
            ARouterUtil.navigate(3)
        }

        private fun monitorDarkMode(monitorDarkModeCallBean: JsCallBean?) {
            ARouterUtil.getRouterConfig()?.monitorDarkMode(1, monitorDarkModeCallBean, activity2)
        }

        private fun callDarkModeState(monitorDarkModeCallBean: JsCallBean?) {
            callJs(monitorDarkModeCallBean, CallJsBean().apply {
                showState = ARouterUtil.getRouterConfig()?.monitorDarkMode(2, monitorDarkModeCallBean, activity2)
            }, true)
        }

        private fun checkCalendar(wechatSubscribe: JsCallParamsBean?, jsCallBean: JsCallBean?) {
            // Both calendar permissions are required. Without them the reply is "0" and carries
            // the same id, so the page can still match the answer.
            if (hasPermission("android.permission.READ_CALENDAR") &&
                hasPermission("android.permission.WRITE_CALENDAR")
            ) {
                val eventState = CalendarReminderUtils.checkCalendarEvent(activity2, wechatSubscribe)
                callJs(jsCallBean, CallJsBean().apply {
                    data = eventState.toString()
                    id = wechatSubscribe?.id
                }, true)
            } else {
                callJs(jsCallBean, CallJsBean().apply {
                    data = "0"
                    id = wechatSubscribe?.id
                }, true)
            }
        }

        private fun finishPage() {
            // The result callback gets false before the activity finishes.
            resultCallback?.invoke(false)
            activity2?.finish()
        }

        private fun dispatchJsCall(jsCallBean: JsCallBean) {
            handleJsCall(jsCallBean)
        }

        private fun copyText(jsCallBean: JsCallBean) {
            try {
                val bean = fromJson(jsCallBean.params, JsCallParamsBean::class.java)
                SystemUtil.copy(bean?.title.getEmpty())
                callJs(jsCallBean, CallJsBean(), true)
            } catch (e: Exception) {
                callJs(jsCallBean, CallJsBean(), false)
                e.printStackTrace()
            }
        }

        private fun showTopLayout() {
            binding?.llTop?.viewVisible()
            resultCallback?.invoke(true)
            // sourceCallback gets 51 only when the bar is not already shown, so repeated calls do
            // not notify it again.
            if (!isTopBarShown()) {
                sourceCallback?.invoke(51, null)
                showTopBar(true)
            }
        }

        private fun openOrderDetail(jsCallParamsBean: JsCallParamsBean) {
            if (jsCallParamsBean.orderNo != null) {
                val bean = OrderInfoBean()
                bean.orderNo = jsCallParamsBean.orderNo
                // When businessType does not count as set under toBooleanNonNull, it becomes 8.
                // This also changes the bean that was passed in.
                if (!jsCallParamsBean.businessType.toBooleanNonNull()) {
                    jsCallParamsBean.businessType = 8
                }
                bean.businessType = jsCallParamsBean.businessType
                ARouterUtil.goOrderDetail(bean)
                // Drop the stored unread counters of this order
                val list = BoxManager.msgSaveNumBox()?.all
                if (list != null) {
                    for (item in list) {
                        if (item.orderNo == jsCallParamsBean.orderNo) {
                            BoxManager.msgSaveNumBox()?.remove(item)
                        }
                    }
                }
            }
        }

        private fun moveToBack() {
            activity2?.moveTaskToBack(true)
        }

        private fun goBack(jsCallBean: JsCallBean) {
            if (!activity2?.isDestroyed.toBooleanNonNull()) {
                // Web history is tried first, then the interceptor. The activity is closed only
                // when neither of them handles the back action.
                if (!webGoBack() && !interceptor.invoke(jsCallBean)) {
                    if (activity2 is WanActivity<*>) {
                        (activity2 as WanActivity<*>).onLeftFinish()
                    } else {
                        // Simulate a released back key
                        val event = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
                        activity2?.dispatchKeyEvent(event)
                    }
                }
                // Success is reported even when the back action only moved back inside the web
                // history.
                callJs(jsCallBean, CallJsBean(), true)
            } else {
                // Once the activity is destroyed, nothing is navigated and the page is told it
                // failed.
                callJs(jsCallBean, CallJsBean(), false)
            }
        }

        private fun postH5Event(jsCallShareBean: JsCallParamsBean?, jsCallBean: JsCallBean?) {
            // Event names not listed here fall into the empty branch, so the page gets no reply
            // for them.
            when (jsCallShareBean?.eventName) {
                "searchFinishResult" -> {
                    sourceCallback?.invoke(920, jsCallShareBean)
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "audioNewbieTaskFinish" -> {
                    eventPost(1800, jsCallShareBean)
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "webviewPageReady" -> {
                    sourceCallback?.invoke(910, jsCallShareBean)
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "searchSetKeyword" -> {
                    sourceCallback?.invoke(900, jsCallShareBean)
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "updateUserInfo" -> {
                    presenter?.refreshUserInfo(false) {}
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "updateOrderInfo" -> {
                    eventPost(930)
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "mobileBindOrChange" -> {
                    presenter?.refreshUserInfo(false) {}
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "petTaskStart" -> {
                    ARouterUtil.getWzhProvider()?.startPetTask("")
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "audioNewbieJoin" -> {
                    eventPost(1700)
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "petTaskFinish" -> {
                    ARouterUtil.getWzhProvider()?.finishPetTask(jsCallShareBean)
                    callJs(jsCallBean, CallJsBean(), true)
                }
                "petTaskEnd" -> {
                    ARouterUtil.getWzhProvider()?.endPetTask(jsCallShareBean?.taskType.getEmpty())
                    callJs(jsCallBean, CallJsBean(), true)
                }
                else -> {
                }
            }
        }

        private fun setAccelerated(jsCallBean: JsCallBean) {
            val bean = fromJson(jsCallBean.params, JsCallParamsBean::class.java)
            // No callJs reply is sent for this call.
            setWebAccelerated(bean?.isAccelerated.toBooleanNonNull())
        }

        private fun handleJson(s: String) {
            handleJsCallJson(s)
        }

        private fun setScreenLock(s: String) {
            val bean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val paramsBean = fromJson(bean.params, JsCallParamsBean::class.java)
            val lock = paramsBean?.lock
            // A missing lock value leaves the window flag unchanged, but success is still
            // reported.
            if (lock != null) {
                if (lock == 0) {
                    // isKeepScreenOn is changed together with the window flag, so both always hold
                    // the same state.
                    isKeepScreenOn = false
                    activity2?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    isKeepScreenOn = true
                    activity2?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            callJs(bean, CallJsBean(), true)
        }

    }

}
