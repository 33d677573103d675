package com.melrenia.des.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.resource.ColorRes2
import app.resource.ImageResIds
import com.evnevel.kcr.baselibs.databinding.FragmentH5Binding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.views.NavigationBar
import java.util.Observer
import kotlin.jvm.internal.Ref
import m3.c_2
import m3.d_2
import p3.f_2

/**
 * h5容器基类
 */
@Suppress("DEPRECATION")
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>?> : WanFragment<T>(), UserInfoCallback,
    Observer {

    private var h5Param: H5ParamBean? = null
    private var logTag: String? = null
    private var navigationBar: NavigationBar? = null

    private var isH5Loaded = false
    private var checkGoNext = false
    private var rootView: View? = null

    private var binding: FragmentH5Binding? = null
    private var webView: H5WebView? = null
    private val backPressCode: Int
    val delayTime: Int
    var handler: Handler? = null
    private var refreshLayout2: SmartRefreshLayout? = null
    private var loadingContainer: FrameLayout? = null
    var pendingJsCall: JsCallBean? = null
    private var postComment: PostCommentBean? = null
    private var lastPostComment: PostCommentBean? = null

    private fun createWebView() {
        val appStartTime = BaseApplication.instance.getAppStartTime()

        // Elapsed milliseconds since the recorded app start; if no start time is available, the
        // start counts as 0 and the value is the raw current epoch time.
        val initH5TimeSpent = System.currentTimeMillis() - appStartTime.toLongOrZero()
        Log.e(
            "BaseH5Fragment2",
            "从applaction 到 ${javaClass.name} initH5 的初始化时间=$initH5TimeSpent"
        )
        navigationBar = binding?.navbar
        refreshLayout2 = binding?.srfH5
        loadingContainer = binding?.linWeb
        dismissLoading()
        // The status-bar placeholder takes the status bar height, or 0 when no activity is
        // attached.
        binding?.stateView?.layoutParams?.height =
            getActivity2()?.let { getStatusBarHeight(it) }.toIntOrZero()
        // 0-显示状态栏和导航栏 2-只显示状态栏 其他-都隐藏
        if (h5Param?.immersive == 0) {
            navigationBar?.viewVisible()
            binding?.stateView?.viewVisible()
            navigationBar?.setTitle(h5Param?.title.getEmpty())
            if (h5Param?.isTabPage.toBooleanNonNull()) {
                navigationBar?.hideBack()
            } else {
                navigationBar?.showBack()
            }
        } else if (h5Param?.immersive == 2) {
            binding?.stateView?.viewVisible()
            navigationBar?.viewGone()
        } else {
            navigationBar?.setNavBarBg(ColorRes2.transparent)
            binding?.stateView?.viewGone()
            navigationBar?.viewGone()
        }

        //返回键事件处理
        navigationBar?.setNavBarBackListener(object : NavigationBar.NavBarBackListener {
            override fun onClickClose() {

                // When the page registered a closeEvent, closing is handed back to the page
                // through the JS callback instead of finishing the activity; nothing happens if
                // the fragment is not visible.
                if (callParams != null &&
                    !callParams!!.closeEvent.isNullOrEmpty()
                ) {
                    val result: BaseResult<Any> = BaseResult<Any>()
                    result.setMessage(callParams?.closeEvent.toString())
                    // The event name goes raw between the quotes of "message"; "data" holds the
                    // serialized result.
                    val responseBody =
                        ("{\"message\":\"" + callParams?.closeEvent + "\",\"data\":" + toJson(
                            result
                        ) + "}")
                    LogUtils.logd("wwyyAppEventReceive closeEvent $responseBody")
                    if (isVisible) {
                        // 隐藏软键盘
                        KeyboardUtil.hideSoftKeyboard(getActivity2())
                        runJsCallback(true, pendingJsCall, responseBody)

                    }
                } else {
                    getActivity2()?.finish()
                }
            }

            override fun onClickBack() {
                // Same hand-off as close: a registered backEvent goes to the page, otherwise the
                // fragment's own back handling runs first.
                if (callParams != null &&
                    !callParams!!.backEvent.isNullOrEmpty()
                ) {
                    val result: BaseResult<Any> = BaseResult<Any>()
                    result.setMessage(callParams?.backEvent.toString())
                    val responseBody =
                        ("{\"message\":\"" + callParams?.backEvent + "\",\"data\":" + toJson(result) + "}")
                    LogUtils.logd("wwyyAppEventReceive backEvent $responseBody")
                    if (isVisible) {
                        // 隐藏软键盘
                        KeyboardUtil.hideSoftKeyboard(getActivity2())
                        runJsCallback(true, pendingJsCall, responseBody)
                    }
                } else {
                    // Falls through to the activity only when handleBackPressed returns false.
                    if (!handleBackPressed()) {
                        getActivity2()?.onBackPressed()
                    }
                }
            }
        })

        //入参 source 为 101 显示草稿箱按钮
        if (h5Param?.let { it.source == 101 } == true) {
            navigationBar?.setRightBtnText("草稿箱")
            navigationBar?.tvNavbarRight?.setTextColor(Color.parseColor("#FF408BFB"))
            navigationBar?.tvNavbarRight?.textSize = 14f
            navigationBar?.tvNavbarRight?.setOnClickListener { view -> openDraftBox(view) }

        }
        // Source 1100 forces the navigation bar visible with a back button, even when immersive
        // mode hid it above; the title becomes two spaces.
        if (h5Param?.let { it.source == 1100 } == true) {
            navigationBar?.viewVisible()
            h5Param?.title = "  "
            navigationBar?.showBack()

        }
        refreshLayout2?.E(object : f_2 {
            override fun r(refreshLayout: m3.f_2) {
            }

            override fun a(header: d_2?, isDragging: Boolean,
                    percent: Float, offset: Int, headerHeight: Int,
                    extendHeight: Int) {
                LogUtils.logd("onHeaderMoving ScrollChange offset=$offset headerHeight=$headerHeight ")
                //to h5 Scroll

                sourceCallback?.invoke(700,
                    JsCallParamsBean().apply {
                        scrollY = -offset
                    })
            }

            override fun d(refreshFooter: c_2?, height: Int, extendHeight: Int) {
            }

            override fun f(refreshFooter: c_2?, isDragging: Boolean, percent: Float,
                    offset: Int, height: Int, extendHeight: Int) {
            }

            override fun j(refreshFooter: c_2?, success: Boolean) {
            }

            override fun o(header: d_2?, finalHeight: Int, extendHeight: Int) {
            }

            @SuppressLint("RestrictedApi")
            override fun q(refreshLayout: m3.f_2, oldState: RefreshState,
                    newState: RefreshState) {
            }

            override fun e(header: d_2?,
                    success: Boolean
            ) {
                // Once the header finishes, pull-to-refresh is switched off and the pending 15 s
                // message is dropped so it does not fire after completion.
                setPullRefreshEnabled(false)
                handler?.removeMessages(delayTime)
            }

            override fun s(header: d_2?,  finalHeight: Int, extendHeight: Int) {}

            override fun i(refreshFooter: c_2?, height: Int, extendHeight: Int) {
            }

            override fun h(refreshLayout: m3.f_2) {
            }
        })
        // A pull detaches rootView from linWeb before reloading; the parent check avoids removing
        // a view that is not attached.
        refreshLayout2?.F {
            checkGoNext = true
            if (rootView?.parent != null) {
                binding?.linWeb?.removeView(rootView)

            }
            reloadOnResume(true, 3000)
            handler?.let { handler ->
                val message = Message()
                message.what = delayTime
                handler.sendMessageDelayed(message, 15000L)
            }
        }

        if (h5Param?.let { it.source == 4 } == true) {
            setRightButton(ImageResIds.ic_live_setting) { }

        }

        // The loading view is shown before the URL loads; a null URL loads as empty.
        showLoadingView()
        refresh(h5Param?.url.getEmpty())

    }

    private fun openDraftBox(view: View) {
        ARouterUtil.openDraft()
    }

    // 拼接 js 方法调用并在 WebView 中执行
    private fun callJsFinally(
        url: Ref.ObjectRef<String?>,
        s: String?,
        fragment: BaseH5Fragment2<*>
    ) {
        // Builds "name(args)", e.g. "cb" and "{\"a\":1}" give "javascript:cb({\"a\":1})"; a null
        // name or argument becomes the text "null".
        val url2 = "javascript:" + url.element + "(" + s + ")"
        if (ApiH5.instance.isDebug()) {
            LogUtils.logd(" " + fragment.logTag + " callJsFinally " + url2)
        }
        fragment.webView?.loadUrl(url2)
    }

    private fun callJsFunctionWithBean(
        bean: JsCallBean?,
        url: Ref.ObjectRef<String?>,
        string: Ref.ObjectRef<String?>,
        fragment: BaseH5Fragment2<*>
    ) {
        // The bean is flagged as called before the script is loaded.
        bean?.call = true
        val url2 = "javascript:" + url.element + "(" + string.element + ")"

        LogUtils.logd("callJsFinally   $url2")
        fragment.webView?.loadUrl(url2)
    }

    /**
     * @param isAccelerated true 硬件加速 LAYER_TYPE_HARDWARE，false 软件 LAYER_TYPE_SOFTWARE
     */
    private fun setLayerType(isAccelerated: Boolean) {
        var type: Int

        type = if (isAccelerated) {
            View.LAYER_TYPE_HARDWARE
        } else {
            View.LAYER_TYPE_SOFTWARE
        }
        webView?.setLayerType(type, null)
        LogUtils.logd(
            logTag + "  mWebview=" + webView + " isAccelerated=" + isAccelerated +
                    " isHardwareAccelerated=" + webView?.isHardwareAccelerated
        )
    }

    private fun clearWebHistory(fragment: BaseH5Fragment2<*>) {
        fragment.webView?.clearHistory()
    }

    private fun dismissComment() {
        LogUtils.logd("dismissComment " + postComment?.popLoading.toString())
        // Queued messages with what = backPressCode are dropped before the dialogs close.
        handler?.removeMessages(backPressCode)
        // dismissAllowingStateLoss lets dismissal proceed after the activity state is saved
        // instead of throwing.
        postComment?.popLoading?.dismissAllowingStateLoss()
        postComment?.pop?.dismissAllowingStateLoss()
        postComment?.popLoading = null
        postComment?.pop = null
        // Only postComment is cleared; lastPostComment keeps its value.
        postComment?.run {
            postComment = null

        }
        // 隐藏软键盘
        KeyboardUtil.hideSoftKeyboard(getActivity2())
    }

    companion object {
        val requestCode = 0
        var playPaySuccessBean: JsCallPlayPaySuccessBean? = null
    }
}
