package com.melrenia.des.base

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.evnevel.kcr.baselibs.databinding.FragmentH5Binding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.push.vivo.VivoPushRegister
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.NavigationBar
import d5.g_2
import github.leavesczy.matisse.MatisseContract
import honor.HonorPushRegister
import huawei.HuaweiPushRegister
import java.util.Observer
import app.push.oppo.OppoPushRegister
import app.resource.LayoutRes2
import app.push.xiaomi.MiPushRegister

/**
 * Base for H5 page fragments; also an Observer and UserInfoCallback, so subclasses get user-info
 * and observable updates alongside the page.
 */
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(),
        UserInfoCallback, Observer {

    private var h5Param: H5ParamBean? = null
    private var pageUrl: String? = null
    private var contentView2: View? = null
    private var errorContainer: FrameLayout? = null
    private var loadingContainer: FrameLayout? = null
    private var refreshLayout2: SmartRefreshLayout?= null
    private var popupWindow: BasePopupWindow? = null
    private var pendingJsCall: JsCallBean? = null
    private var pendingTitle: String? = null
    private var periodBean: PeriodBaseBean? = null
    private var lastJsCall: JsCallBean? = null
    private var secondJsCallBean: JsCallBean? = null
    private var appRightJsCall: JsCallBean? = null
    private var activityResultJsCall: JsCallBean? = null
    private var failCall: JsCallBean? = null
    private var shareJsCall: JsCallBean? = null
    private var cachedJsCall: JsCallBean? = null
    private var callbackJsCall: JsCallBean? = null
    private var resultJsCall: JsCallBean? = null
    private var callbackBean: JsCallBean? = null
    private var darkModeCallBean: JsCallBean? = null
    private var extraJsCall: JsCallBean? = null
    private var closeWebviewBean: JsCallBean? = null
    private var closeCall2: JsCallBean? = null
    private var closeCall: JsCallBean? = null
    private var shareBean: JsCallShareBean? = null
    private var onLoadingChanged: ((Boolean) -> Unit)? = null
    private var pendingAction: (() -> Unit)? = null

    private var hidden = false
    private var isPageVisible = false
    private var isDarkMode2 = false
    private var rootView: View? = null
    private var callbackPending = false
    private var currentJsCall: JsCallBean? = null
    private var hasError = false
    private var routerBean: ARouterBean? = null
    private var hasLoadedUrl = false
    private var postCommentBean: PostCommentBean? = null
    private var postComment2: PostCommentBean? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private var checkGoNext = false
    private var currentUrl: String? = null
    private var inBackground = false
    private var callParams: JsCallParamsBean? = null
    private var isH5Loaded = false
    private var pageIndex = 0
    private var binding: FragmentH5Binding? = null
    private var navigationBar: NavigationBar? = null
    private var webView: H5WebView? = null

    override val layoutId = LayoutRes2.fragment_h5
    private val autoRefresh = true
    override var logTag = "BaseH5Fragment "
    private val delayTime = 100

    /**
     * Defaults return false, so nothing is intercepted or handled until these are replaced.
     */
    private var isIntercept: (Int, JsCallParamsBean?) -> Boolean = { _, _ -> false }
    private var transmitData: (String?, Int?) -> Boolean = { _, _ -> false }
    private var onGoBack: (Any?) -> Boolean = { false }

    private val listObser by lazy { ArrayList<Any>() }
    private val listPreLoad by lazy { ArrayList<String>() }

    private var lastPosition = -1
    private var isDarkMode = true
    private var darkModeAlwaysErrorPage = false
    private val defaultTitleColor = 8
    private val LOGIN_WHAT = 1
    private val loadedProgress = 100
    private var currentCode = 200
    private val backPressCode = 5000
    private var handler: Handler? = null

    private var lastRequestKey: String? = null

    /**
     * The launcher is registered on first access of this lazy property; the Activity Result API
     * requires registration before the fragment is started, so it must be touched early in the
     * lifecycle.
     */
    private val _mediaPickerLauncher by lazy {
        registerForActivityResult(MatisseContract()
        ) { result ->
            LogUtils.logd("registerForActivityResult result=${result?.size}")
            // A null or empty result (picker cancelled) is ignored and onActivityResult is not
            // invoked.
            result?.apply {
                if (isNotEmpty()) {
                    val values = ArrayList<PicBean>(size)
                    for (j in this) {
                        val bean = PicBean()
                        bean.uri = j.n()
                        bean.name = j.i()
                        values.add(bean)
                    }
                    postCommentBean?.onActivityResult?.invoke(values)
                }
            }
        }
    }

    private var scrollListeners : MutableList<OnScrollChangeListener2> = ArrayList()

    private val listStartUrl by lazy { ArrayList<String>() }

    private fun postComment(
            postCom: PostCommentBean?,
            commentBean: JsCallCommentBean?,
            jsCallBean: JsCallBean?
    ) {
        KeyboardUtil.hideSoftKeyboard(activity())
        val callJsBean = CallJsBean()
        callJsBean.content = postCom?.text
        callJsBean.setPublic(postCom?.isPublic.toInt())
        callJsBean.anonymous = postCom?.isHideName.toInt()
        // Keys are list indexes in a LinkedHashMap, so the joined URL string keeps the original
        // picture order even after uploads finish out of order.
        val urlMap: MutableMap<Int, String> = LinkedHashMap()
        postCom?.list?.forEachIndexed { index, item -> urlMap[index] = item.url.getEmpty() }
        if (postCom?.action.toBooleanNonNull()) {
            // Only pictures picked locally (with a uri) still need uploading
            val waitList = postCom?.list?.filter { it.uri != null }
            // Throws if the fragment is detached, since activity() is force-unwrapped.
            val loadDialog = showLoadingDialog(activity()!!)
            loadDialog.isCancelable = false
            loadDialog.show(childFragmentManager)
            postCommentBean?.popLoading = loadDialog
            // Any earlier pending message is removed first, so repeated submissions leave exactly
            // one 15-second message queued.
            handler?.removeMessages(backPressCode)
            handler?.sendEmptyMessageDelayed(backPressCode, 15_000)
            // With no local pictures, existing URLs are submitted immediately without an upload
            // step.
            if (!waitList.isNullOrEmpty()) {
                g_2.B(waitList)
                        .X(n5.a_2.d())
                        .J { pic: PicBean -> pic }
                        .e0()
                        .f(f5.a_2.a())
                        .i({
                            uploadCompressedPics(postCom, commentBean, this@BaseH5Fragment2, urlMap, callJsBean, jsCallBean, it)
                        }, {
                            it.printStackTrace()
                        })
            } else {
                submitPictureUrls(urlMap, postCom, callJsBean, jsCallBean)
            }
        } else {
            // Without the action flag, URLs are joined directly, e.g. "a" and "b" become "a,b"; an
            // empty map leaves picture unset.
            if (urlMap.isNotEmpty()) {
                val sb = StringBuilder()
                urlMap.forEach {
                    sb.append(it.value)
                    sb.append(",")
                }
                var url = sb.toString()
                url = if (url.endsWith(",")) url.dropLast(1) else url
                callJsBean.picture = url
            }
            // Passes false here, while submitPictureUrls passes true.
            callJs(jsCallBean, callJsBean, false)
        }
    }

    private fun submitPictureUrls(urlMap: Map<Int, String>, postCom: PostCommentBean?, callJsBean: CallJsBean, jsCallBean: JsCallBean?) {
        // Keys follow map insertion order; only the last entry skips the comma, e.g. {0:"a",1:"b"}
        // gives "a,b", and an empty map gives "".
        val keySet = urlMap.mapTo(ArrayList(urlMap.size)) { it.key }.toList()
        val sb = StringBuilder()
        keySet.forEachIndexed { index, i ->
            val urlVal = urlMap[i]
            if (index == keySet.size.toIntOrZero() - 1) {
                sb.append(urlVal)
            } else {
                sb.append(urlVal)
                sb.append(",")
            }
        }
        val picture = sb.toString()
        // The same joined string is stored on the comment and sent to JS.
        postCom?.listPic = picture
        callJsBean.picture = picture
        callJs(jsCallBean, callJsBean, true)
    }

    /**
     * Hides the right button only when share type is "0"; other types leave its visibility
     * unchanged.
     */
    private fun hideShareIcon() {
        if (getShareBean() != null) {
            if (getShareBean()?.type == "0") {
                navigationBar?.rightBtnView?.viewShow(false)
            }
        }
    }

    /**
     * Opens the link directly if the package is installed; otherwise uses the app market on
     * devices with a supported vendor push SDK, else a web download page, and toasts if nothing
     * can handle that intent.
     */
    private fun openAppOrMarket(str: String, pakeName: String) {
        if (SystemUtil.isAppInstall(pakeName)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(str))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            if (VivoPushRegister.isSupported() ||
                    OppoPushRegister.isSupported() || MiPushRegister.isMiuiPushSupported() ||
                    HuaweiPushRegister.isSupported() || HonorPushRegister.isSupported()) {
                SystemUtil.openMarket(activity()!!, pakeName)
            } else {
                val detailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://a.app.qq.com/o/simple.jsp?pkgname=${pakeName}"))
                detailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                if (detailIntent.resolveActivity(activity()!!.packageManager) != null) {
                    startActivity(detailIntent)
                } else {
                    toast("没有可用的应用打开链接")
                }
            }
        }
    }

    companion object {
        private val DEFAULT_REQUEST_CODE = 1
        private val REQUEST_SUCCESS = "REQUEST_SUCCESS"
        private val REQUEST_FAILURE = "REQUEST_FAILURE"
        /**
         * Companion state is shared by every instance of this fragment and outlives any single
         * one.
         */
        private var paySuccessBean: JsCallPlayPaySuccessBean? = null

        fun getPlayPaySuccessBean() = paySuccessBean

        fun setPaySuccessBean(bean: JsCallPlayPaySuccessBean?) {
            paySuccessBean = bean
        }

        fun getDefaultFlag() = DEFAULT_REQUEST_CODE

        private fun onRequestSuccess(fragment: BaseH5Fragment2<*>, x: String?) {
            fragment.hideShareIcon()
            fragment.showH5Loading(false)
            fragment.loadService?.showSuccess()
            fragment.checkGoNext = false
            fragment.refreshLayout2?.q()
            val lastRequest = fragment.lastRequestKey
            // The close icon is refreshed only when the request key changes; while both the key
            // and the stored value are null, it is not refreshed.
            if (lastRequest != x) {
                fragment.updateCloseIcon()
                fragment.lastRequestKey = x
            }

            // Until the page counts as loaded, code 51 is sent before going full screen and code 1
            // after; keep this order.
            if (!fragment.isLoaded2()) {
                fragment.getSourceCallback()
                        ?.invoke(51, null)
                fragment.setFullScreen(true)
                fragment.getSourceCallback()
                        ?.invoke(1, null)
            }
        }

        private fun onRetryRefresh(fragment: BaseH5Fragment2<*>) {
            fragment.hideShareIcon()
        }

        private fun runOnClick(onClickListener: () -> Unit) {
            onClickListener.invoke()
        }

        private fun onViewClick(onClickListener: () -> Unit, view: View?) {
            onClickListener.invoke()
        }

        private fun openUrlFromParams(fragment: BaseH5Fragment2<*>, bean: JsCallParamsBean?, integer: Int?) {
            // A true return from the source callback means the URL was handled there, so no jump
            // happens.
            if (!fragment.getSourceCallback()
                            .invoke(0, bean)) {
                bean?.url?.apply {
                    jumpUrlWeb(fragment.activity(), requestCode = integer)
                }
            }
        }

        /**
         * Shows or hides the loading view, posting message 20 with a one-second delay on each
         * change; view errors are toasted instead of thrown.
         */
        private fun toggleCardVisible(z: Boolean, fragment: BaseH5Fragment2<*>) {
            try {
                if (z) {
                    // Showing is skipped while the view is already visible or a message 20 or
                    // LOGIN_WHAT is pending, so repeated calls do not stack messages.
                    if ((fragment.binding?.linH5Loading?.run { isVisiable() }.toBooleanNonNull()).not() && (fragment.handler?.hasMessages(20).toBooleanNonNull()).not() && (fragment.handler?.hasMessages(
                                    fragment.LOGIN_WHAT).toBooleanNonNull()).not()) {
                        val msg = Message()
                        msg.what = 20
                        fragment.handler?.sendMessageDelayed(msg, 1000)
                        fragment.binding?.linH5Loading?.run { viewVisible() }
                    }
                } else {
                    // Hiding only acts when the view is currently visible.
                    if (fragment.binding?.linH5Loading?.run { isVisiable() }
                                    .toBooleanNonNull()) {
                        val msg = Message()
                        msg.what = 20
                        fragment.handler?.sendMessageDelayed(msg, 1000)
                        fragment.binding?.linH5Loading?.run { viewGone() }
                    }
                }

            } catch (e: Exception) {
                e.toastException("view找不到")
            }

        }
    }
}
