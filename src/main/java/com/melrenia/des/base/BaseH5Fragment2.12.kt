package com.melrenia.des.base

import android.webkit.JavascriptInterface
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallLiveBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import java.util.Observer

abstract class BaseH5Fragment2<T : BaseH5Presenter<*>?> : WanFragment<T?>(),
    UserInfoCallback,
    Observer {

    inner class BaseJavaScriptinterface {

        /**
         * H5绘制结束
         */
        @JavascriptInterface
        fun wwyyDrawingFinish(s: String) {
            LogUtils.logd("wwyyDrawingFinish $logTag  $s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                showPageAndNotify(this@BaseH5Fragment2)
            }
            callJs(this@BaseH5Fragment2, jsCallBean, CallJsBean(), true)
        }

        /**
         * 设置允许返回
         */
        @JavascriptInterface
        fun wwyyEnableBack(s: String) {
            LogUtils.logd("wwyyEnableBack $logTag  $s")
            val jsCallBean = fromJson(s, JsCallBean::class.java)
            val params =
                jsCallBean?.params?.let { fromJson(it, JsCallParamsBean::class.java) }
            this@BaseH5Fragment2.setParams(params)
            callJs(this@BaseH5Fragment2, jsCallBean, CallJsBean(), true)
        }

        /**
         * 获取订单号
         */
        @JavascriptInterface
        fun wwyyGetConsultingOrder(s: String?) {
            LogUtils.logd("wwyyGetConsultingOrder--$s")
            val jsCallBean =
                GsonUtil.fromJson(s, JsCallBean::class.java)
            val callParams =
                GsonUtil.fromJson(jsCallBean.params, JsCallParamsBean::class.java)
            activity?.runOnUiThread {
                saveOrderInfo(callParams)
            }
            callJs(
                this@BaseH5Fragment2,
                jsCallBean,
                CallJsBean(),
                !callParams.orderNo.isNullOrEmpty()
            )
        }

        /**
         * 后台运行
         */
        @JavascriptInterface
        fun wwyyGoBackHomeScreen(s: String) {
            activity?.runOnUiThread {
                moveToBackground(this@BaseH5Fragment2)
            }
            LogUtils.logd("wwyyGoBackHomeScreen $logTag  $s")
        }

        /**
         * 返回
         */
        @JavascriptInterface
        fun wwyyGoback(s: String) {
            LogUtils.logd("wwyyGoback  $logTag  $s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                handleBackOrFinish(this@BaseH5Fragment2, jsCallBean)
            }
        }

        /**
         * h5事件发送总线
         */
        @JavascriptInterface
        fun wwyyH5EventPost(s: String) {
            LogUtils.logd("wwyyH5EventPost $logTag  $s")
            val jsCallBean = fromJson(s, JsCallBean::class.java)
            val callParams =
                jsCallBean?.params?.let { fromJson(it, JsCallParamsBean::class.java) }
            ARouterUtil.instance.liveProvider?.handleLiveCall(this@BaseH5Fragment2, jsCallBean)
            activity?.runOnUiThread {
                handleH5Event(callParams, this@BaseH5Fragment2, jsCallBean)
            }
        }

        /**
         * h5事件接收
         */
        @JavascriptInterface
        fun wwyyH5EventReceive(s: String) {
            LogUtils.logd("wwyyH5EventReceive  $this $logTag  $s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            setPendingJsCallBean(this@BaseH5Fragment2, jsCallBean)
        }

        /**
         * h5事件发送
         */
        @JavascriptInterface
        fun wwyyH5EventSend(s: String) {
            LogUtils.logd("wwyyH5EventSend  $this $logTag  $s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            eventPost(
                18,
                jsCallBean.params
            )
            callJs(this@BaseH5Fragment2, jsCallBean, CallJsBean(), true)
        }

        /**
         * 硬件加速是否开启
         */
        @JavascriptInterface
        fun wwyyHardwareAccelerated(s: String) {
            LogUtils.logd("wwyy--HardwareAccelerated$s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                updateAccelerated(jsCallBean, this@BaseH5Fragment2)
            }
            callJs(this@BaseH5Fragment2, jsCallBean, CallJsBean(), true)
        }

        /**
         * 是否隐藏下拉刷新
         */
        @JavascriptInterface
        fun wwyyHiddenPullRefresh(s: String) {
            LogUtils.logd("wwyy--HiddenPullRefresh$s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val payParams =
                fromJson(jsCallBean.params, JsCallParamsBean::class.java)
            val hidden = payParams?.hidden.toIntOrZero()
            callJs(this@BaseH5Fragment2, jsCallBean, CallJsBean(), true)
            this@BaseH5Fragment2.setPageLoaded(hidden == 0)
            refreshLayout?.C(hidden == 0)
        }

        /**
         * 本地数据
         */
        @Synchronized
        @JavascriptInterface
        fun wwyyLocalData(s: String) {
            LogUtils.logd("wwyyLocalData=$s")
            activity?.runOnUiThread {
                loadPageUrl(this@BaseH5Fragment2, s)
            }
        }

        /**
         * 锁屏设置
         */
        @JavascriptInterface
        fun wwyyLockScreen(s: String) {
            LogUtils.logd("wwyyLockScreen $logTag  $s")
            activity?.runOnUiThread {
                s.setScreenLock(this@BaseH5Fragment2)
            }
        }

        /**
         * 登录
         */
        @JavascriptInterface
        fun wwyyLogin(s: String) {
            LogUtils.logd("wwyyLogin $s$currentUrl")
            val loginBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            loginCall2 = loginBean
            val jsBean = jsCallAlt
            val bean =
                jsBean?.params?.let { fromJson(it, JsCallParamsBean::class.java) }
            val code = bean?.code
            activity?.runOnUiThread {
                navigateAfterLogin(code, this@BaseH5Fragment2)
            }
        }

        /**
         * 打开地图
         */
        @JavascriptInterface
        fun wwyyMap(s: String) {
            LogUtils.logd("$logTag   wwyyMap=$s")
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val bean =
                jsBean.params?.let { fromJson(it, JsCallParamsBean::class.java) }
            activity?.runOnUiThread {
                openMapNavigation(this@BaseH5Fragment2, bean)
            }
        }

        /**
         * 回调深夜模式
         */
        @JavascriptInterface
        fun wwyyMonitorDarkMode(s: String) {
            LogUtils.logd("$logTag DarkMode  wwyyMonitorDarkMode=$s")
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            setPendingCommentBean(this@BaseH5Fragment2, jsBean)
            val jsBean2 = getRefreshCall(this@BaseH5Fragment2)
            val callJsBean = CallJsBean()
            callJsBean.type = RemarkPrefs.isNightMode().toInt()
            callJs(this@BaseH5Fragment2, jsBean2, callJsBean, true)
        }

        /**
         * 监听购买成功
         */
        @JavascriptInterface
        fun wwyyMonitorHappenPay(s: String) {
            LogUtils.logd("wwyyMonitorHappenPay $logTag  $s")
            val jsBean = fromJson(s, JsCallBean::class.java)
            setPayResultJsCall(jsBean)
        }

        /**
         * 原生元素显示
         */
        @JavascriptInterface
        fun wwyyNativeElementVisible(s: String) {
            LogUtils.logd("wwyyNativeElementVisible s=$s")
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val bean =
                jsBean.params?.let { fromJson(it, JsCallParamsBean::class.java) }
            activity?.runOnUiThread {
                toggleBottomBar(this@BaseH5Fragment2, bean)
            }
            callJs(this@BaseH5Fragment2, jsBean, CallJsBean(), true)
        }

        /**
         * 打开投票引导
         */
        @JavascriptInterface
        fun wwyyOpenGuideVote(s: String) {
            val jsBean = fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                showCommitDialog(this@BaseH5Fragment2)
            }
            callJs(this@BaseH5Fragment2, jsBean, CallJsBean(), true)
        }

        /**
         * 进入直播室
         */
        @JavascriptInterface
        fun wwyyOpenLive(s: String) {
            val jsBean = fromJson(s, JsCallBean::class.java)
            val liveBean =
                jsBean?.params?.let { fromJson(it, JsCallLiveBean::class.java) }
            if (liveBean != null) {
                liveBean.liveConfigId?.let { configId ->
                    if (!liveBean.liveConfigId.isNullOrEmpty()) {
                        presenter?.getLiveInfo(
                            configId,
                            LiveInfoCallback(
                                this@BaseH5Fragment2, configId
                            )
                        )
                    } else {
                        toast("直播id为空")
                    }
                }
            }
        }

        /**
         * 调用小程序
         */
        @JavascriptInterface
        fun wwyyOpenMiniProgram(s: String) {
            var jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                loginByAli(jsBean)
            }
        }

        /**
         * 打开消息推送页面
         */
        @JavascriptInterface
        fun wwyyOpenNotificationSetting(s: String) {
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            callJs(this@BaseH5Fragment2, jsBean, CallJsBean(), true)
            activity?.runOnUiThread {
                openNotifySettings(this@BaseH5Fragment2)
            }
        }

        /**
         * 设置界面
         */
        @JavascriptInterface
        fun wwyyOpenSet(s: String) {
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                openDefaultRoute()
            }
            callJs(this@BaseH5Fragment2, jsBean, CallJsBean(), true)
        }

        /**
         * 打开系统设置
         */
        @JavascriptInterface
        fun wwyyOpenSystemSetting(s: String) {
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                openNotifyFromFragment(this@BaseH5Fragment2)
            }
            callJs(this@BaseH5Fragment2, jsBean, CallJsBean(), true)
        }

        /**
         * 打开原生页面
         */
        @JavascriptInterface
        fun wwyyOpenView(s: String) {
            LogUtils.logd("wwyyOpenView $logTag  $s")
            val jsOpenBean = fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                openRouterPage(this@BaseH5Fragment2, jsOpenBean)
            }
        }

        /**
         * 打开原生的webview
         */
        @JavascriptInterface
        fun wwyyOpenWebview(s: String) {
            LogUtils.logd("wwyyOpenWebview $logTag  $s")
            val jsOpenBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val params =
                jsOpenBean.params?.let {
                    fromJson(
                        it,
                        JsCallParamsBean::class.java
                    )
                }
            activity?.runOnUiThread {
                openShareUrlWeb(this@BaseH5Fragment2, params)
            }
            callJs(this@BaseH5Fragment2, jsOpenBean, CallJsBean(), true)
        }

        /**
         * 打开微信
         */
        @JavascriptInterface
        fun wwyyOpenWechat(s: String) {
            LogUtils.logd("wwyyOpenWechat $logTag  $s")
            val jsOpenBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val shareBean =
                jsOpenBean.params?.let {
                    fromJson(
                        it,
                        JsCallShareBean::class.java
                    )
                }
            activity?.runOnUiThread {
                copyShareTitleAndLogin(shareBean, this@BaseH5Fragment2, jsOpenBean)
            }
        }

        /**
         * 支付成功回调
         */
        @JavascriptInterface
        fun wwyyPaySuccessNotice(s: String) {
            LogUtils.logd("wwyyPaySuccessNotice=$s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            setPaySuccessBean(
                jsCallBean?.params?.let {
                    fromJson(
                        it,
                        JsCallPlayPaySuccessBean::class.java
                    )
                }
            )
            activity?.runOnUiThread {
                postPaymentEvent(this@BaseH5Fragment2)
            }
        }
    }

}
