/*
 * Hosts a web page in a WebView and bridges it to the native app in both directions. The page
 * calls methods of the inner BaseJavaScriptinterface with a JSON JsCallBean that names a success
 * and a failure callback. The fragment answers through respondJsCall or runJsCallback, which run
 * "javascript:<callback>(<data>)" in the WebView on the UI thread. Calls that finish later (login,
 * pay, share, subscribe, picked pictures, screen results, app events and play-observer events) are
 * parked in JsCallBean fields and answered when their result arrives. One main-looper Handler
 * carries the delayed work, told apart by message what: the pay result, the 15 s white-screen
 * reload check, the comment-loading timeout, tab-switch cleanup and debounce markers. Loading runs
 * in order: initView reads the arguments and installs the Handler, createWebView sets up the bars
 * and calls refresh, refresh decorates the URL and asks the subclass for a WebView, and
 * attachWebView loads it.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.requestBatteryOptimization
import com.melrenia.des.utils.showCommitPop
import androidx.core.text.HtmlCompat
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.box.BoxManager
import app.push.oppo.OppoPushRegister
import app.push.xiaomi.MiPushRegister
import app.resource.ImageResIds
import com.alipay.sdk.app.PayTask
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.FragmentH5Binding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.Constants
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.http.logBaiduAction
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.H5DataBean
import com.melrenia.des.common.model.H5DataBean_
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallAppWidgetBean
import com.melrenia.des.common.model.JsCallApplyRightBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallDataBean
import com.melrenia.des.common.model.JsCallLiveBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPayBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgSaveNumBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.PayParams
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.down.DownHelper
import com.melrenia.des.push.vivo.VivoPushRegister
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.CalendarReminderUtils
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.ImageLoadUtil
import com.gyf.immersionbar.ImmersionBar
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.WebActivityBean
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.compressAndUpMap
import com.melrenia.des.utils.createPhoto
import com.melrenia.des.utils.createPopComment
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getCurrentPreByPeriod
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMapGsonByString
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.getUriFragment
import com.melrenia.des.utils.hasPermission
import com.melrenia.des.utils.isChoseOne
import com.melrenia.des.utils.isExist
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.openNotify
import com.melrenia.des.utils.px2dip
import com.melrenia.des.utils.saveImg
import com.melrenia.des.utils.setAppPermission
import com.melrenia.des.utils.setAppRightOnActivity
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.utils.showTipPermission
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.utils.showUGCPrivateDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLoadAll
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toStr
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.dialog.ToastDialog
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.NavigationBar
import com.melrenia.des.widget.views.WebPools
import com.melrenia.des.widget.views.WebPools6
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import honor.HonorPushRegister
import huawei.HuaweiPushRegister
import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.Observer
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * A subclass supplies the WebView through the abstract createWebView(realUri, mActivity) and may
 * override getUrlCode, onPageStarted2, onPageFinished2, handleMessage2 and the other open hooks.
 * As a java.util.Observer the fragment also receives play-state MessageEvents in update. The host
 * screen is told about page events through numeric codes on sourceCallback.
 */
@Suppress("DEPRECATION", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(),
        UserInfoCallback, Observer {

    /** The pay, login and share results reach the page through onMessageEvent. */
    override val isEventBusNeeded = true

    /**
     * The screen arguments, read in initView from the "intent_param" bundle entry. Its source,
     * immersive, isTabPage, title, enter and url values pick most branches below; a null bean
     * takes the default branch of each check.
     */
    private var h5Param: H5ParamBean? = null
    private var aRouterBean: ARouterBean? = null

    /**
     * Set by onPageStarted2 and setPageUrl. isAppOrigin checks this value before the bridge hands
     * out tokens or starts an update download, so the check applies to the page last seen
     * starting, not to the URL first requested.
     */
    var pageUrl: String? = null

    /**
     * The full-screen view that showCustomView added to the window's decor view. While it is
     * non-null, a back press removes it first, and a second showCustomView only runs its callback.
     */
    private var contentView2: View? = null

    private var errorContainer: FrameLayout? = null

    /**
     * Bound to linWeb in createWebView; getFullscreenContainer returns it.
     */
    private var loadingContainer: FrameLayout? = null

    /**
     * The pull-to-refresh wrapper (srfH5). It starts disabled, and only the overscroll gate set up
     * in refresh turns it on, while the user pulls down at the top of a loaded page.
     */
    var refreshLayout2: SmartRefreshLayout? = null

    /**
     * The photo browser or another popup, set by showPhotoBrowser or setPopupWindow. A back press
     * dismisses it before the WebView steps back.
     */
    private var popupWindow: BasePopupWindow? = null

    /**
     * Its successCb receives the navigation bar's back or close event when callParams names one.
     * It is public and is set from outside this class.
     */
    var pendingJsCall: JsCallBean? = null

    /**
     * Set by setPendingTitle. Each onRefreshData passes it to setAppPermission while it is
     * non-empty, so it is applied again on every resume until it is replaced.
     */
    private var pendingTitle: String? = null

    /**
     * The latest playing period, taken from the observer's pause and minute events.
     * MSG_OB_PLAY_RELEASE and MSG_SP_DETORY reset it to null, and onRefreshData reports it to
     * currentJsCall.
     */
    private var periodBean: PeriodBaseBean? = null

    var lastJsCall: JsCallBean? = null

    private var secondJsCallBean: JsCallBean? = null

    private var appRightJsCall: JsCallBean? = null

    /**
     * The wwyyBindMobile call, answered in onActivityResult for request 120: result code 121
     * counts as success and any other code as failure. It is cleared after that answer.
     */
    protected var activityResultJsCall: JsCallBean? = null


    /**
     * Answered as failed on the next onRefreshData and then cleared. MSG_WECHAT_PAY also clears
     * it, so a pay result that arrives before the resume means this failure answer is never sent.
     */
    private var failCall: JsCallBean? = null

    /**
     * The wwyyWechatSubscribeMessage call. MSG_WECHAT_SUBCRIBE answers it once (success with a
     * WechatResp, failure otherwise) and then clears it; getPayCall returns this same field.
     */
    private var shareJsCall: JsCallBean? = null

    /**
     * The wwyyAnswer call, also set by setShareCall. onActivityResult for request 140 answers it
     * with the result the answer page returns.
     */
    protected var cachedJsCall: JsCallBean? = null

    private var callbackJsCall: JsCallBean? = null

    private var resultJsCall: JsCallBean? = null

    private var callbackBean: JsCallBean? = null

    /**
     * The pending wwyyLogin call. MSG_LOGIN answers it with success, MSG_LOGIN_CANCEL with
     * failure, and onRefreshData with isLogin(). Each of these clears it, so after one of them has
     * run the others find nothing to answer.
     */
    private var jsLoginCallBean: JsCallBean? = null

    /**
     * The wwyyWechatShare call, also set by setExtraCall and setPayJsCall. showShareType and the
     * share sheet answer it with the chosen share type.
     */
    private var extraJsCall: JsCallBean? = null

    private var closeWebviewBean: JsCallBean? = null

    /**
     * Read only for its params: its type sets the comment pop's night look, and its params go to
     * the share dialog. getCloseCall returns it.
     */
    private var closeCall2: JsCallBean? = null

    /**
     * Set by setCloseCall and setCloseJsCall; getJsCallBackup returns it.
     */
    private var closeCall: JsCallBean? = null

    /**
     * Parsed from the params of the last wwyyWechatShare call. While its type is "0",
     * hideShareIcon hides the right button on every page start and finish.
     */
    private var shareBean: JsCallShareBean? = null

    var onLoadingChanged: Function1<@ParameterName(name = "isSuccess") Boolean, Unit>? = null

    private var pendingAction: (() -> Unit)? = null


    /**
     * The last clampedX that onOverScrolled reported; canPagerSwipe returns it.
     */
    private var hidden = false

    private var isPageVisible = false

    /**
     * Returned by useLoadSir; it stays false in this class.
     */
    private var loadSirEnabled = false

    /**
     * A view the host hands over through setRootView. The pull-to-refresh handler detaches it from
     * linWeb before reloading, and getContentView returns it.
     */
    var rootView: View? = null
        protected set


    /**
     * True while a page load, or a login, logout or other event, still waits for onPageFinished2.
     * reloadOnResume reloads only when this is set or the caller forces it, and the 15 s
     * LOGIN_WHAT check reloads once more if it is still set.
     */
    private var callbackPending: Boolean = false

    /**
     * Set by setCurrentJsCall. onRefreshData sends it the current period through toReportState, or
     * a failure when no period is stored.
     */
    private var currentJsCall: JsCallBean? = null

    private var hasError = false

    /**
     * Checked by app event 300. When its APP_OPEN_TYPE is 1 it is cleared and the screen steps
     * back once.
     */
    private var routerBean: ARouterBean? = null

    /**
     * Set by attachWebView before the first load. Until then handleBackPressed consumes every back
     * press, and onFirstLoad attaches the WebView while it is still false.
     */
    private var hasLoadedUrl: Boolean = false

    private var postCommentBean: PostCommentBean? = null

    /**
     * The comment text and pictures the pop last submitted. The 9000011 refusal path switches it
     * to public and posts it again.
     */
    private var postComment2: PostCommentBean? = null

    //安卓5.0以前回调变量
    private var uploadMessage: ValueCallback<Uri>? = null

    /**
     * Set by setFileChooserCallback. onActivityResult for DEFAULT_REQUEST_CODE (1) hands it an
     * array holding the one picked uri, or null when nothing came back, and then drops it so it is
     * called at most once.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null


    /**
     * Set by a pull-to-refresh. While it is true, shouldOverrideUrl loads the next navigation in
     * this WebView instead of routing it. onRequestSuccess, disableRefresh and the 15 s delayTime
     * message clear it.
     */
    private var checkGoNext: Boolean = false

    /**
     * The decorated URL built by refresh. attachWebView loads it, and shouldOverrideUrl compares
     * navigations against it. An empty value tells onFirstLoad and initView that no WebView has
     * been built yet.
     */
    private var currentUrl: String? = null

    /**
     * Set by MSG_APP_BACKGROUND and MSG_CHAT_ARRIVE. MSG_APP_FRONT sends enterForeground only
     * while it is set, and then clears it.
     */
    private var inBackground = false

    /**
     * Comes from wwyyEnableBack. A non-empty backEvent or closeEvent makes the navigation bar send
     * that event to the page instead of going back or finishing.
     */
    private var callParams: JsCallParamsBean? = null

    private var isH5Loaded: Boolean = false


    /**
     * The last scrollY from onScrollChange. applyDarkMode sends it again with code 700 after a
     * theme change.
     */
    private var pageIndex = 0

    /**
     * Bound in onLoadSirViewCreated from the state view. Until then every binding?. call does
     * nothing.
     */
    private var binding: FragmentH5Binding? = null

    var navigationBar: NavigationBar? = null

    /**
     * Replaced on each refresh by the subclass's createWebView, and destroyed in onDestroyView.
     */
    private var webView: H5WebView? = null


    open val layoutId = R.layout.fragment_h5

    private val autoRefresh = false

    open var logTag = "BaseH5Fragment "

    /**
     * Used as a message what (100), not as a time. A pull-to-refresh schedules it 15 s ahead to
     * turn refresh off, and onHeaderFinish removes it once the header finishes.
     */
    val delayTime = 100


    private var isIntercept: (Int, JsCallParamsBean?) -> Boolean = { _, _ -> false }

    /**
     * wwyyTransmitData runs this on the UI thread with the raw call JSON and a null code; the
     * default returns false.
     */
    private var transmitData: (String?, Int?) -> Boolean = { _, _ -> false }

    private var onGoBack: (Any?) -> Boolean = { false }


    private val listObser by lazy { ArrayList<Any>() }

    private val listPreLoad by lazy { ArrayList<String>() }


    private var lastPosition = -1

    /**
     * Gates the enabling of pull-to-refresh in onOverScrolled. setPageReady sets it
     * (wwyyHiddenPullRefresh passes hidden == 0), and attachWebView clears it before the source
     * 1100 and 1120 loads.
     */
    private var pageLoaded: Boolean = false


    private var darkModeAlwaysErrorPage = false

    /**
     * Used as the message what (0) of the Alipay result: wwyyPay posts it and handleMessage reads
     * it. It is used for nothing else.
     */
    val defaultTitleColor: Int = 0


    // The white-screen check 15 s after a reload; it must differ from the pay result (0).
    val LOGIN_WHAT: Int = 4

    private val loadedProgress = 100

    /**
     * Returned by getPageState; nothing in this class changes it from 200.
     */
    private var currentCode = 200

    /**
     * Message what (5000) of the 15 s comment-loading timeout. handleMessage dismisses the loading
     * dialog when it fires, and dismissComment removes it.
     */
    val backPressCode = 5000

    /**
     * A plain main-looper handler that initView replaces with the subclass that dispatches the
     * message whats. onDestroyView and onDestroy set it to null, so every later handler?. post or
     * check does nothing.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())


    /**
     * The URL that onRequestSuccess last reported. A different URL refreshes the close icon, and
     * getPageTitle returns this URL, not a title.
     */
    private var lastRequestKey: String? = null


    /**
     * Turns the picker's MediaResource list into PicBeans in the same order (uri, path as url,
     * name) and hands them to the open comment pop. A null or empty result is only logged.
     */
    private fun onMediaPicked(result: List<MediaResource>?) {
            LogUtils.logd("registerForActivityResult result=${result?.size}")
            result?.apply {
                if (isNotEmpty()) {
                    val values = ArrayList<PicBean>(size)
                    for (j in this) {
                        val bean = PicBean()
                        bean.uri = j.uri
                        bean.url = j.path
                        bean.name = j.name
                        values.add(bean)
                    }
                    // The pop's onActivityResult is null when no pop is open, and the picked
                    // pictures are then dropped.
                    popComment?.onActivityResult?.invoke(values)
                }
            }
    }


    /**
     * Extra listeners that get every onOverScrolled event of the WebView. Exceptions they throw
     * are caught and ignored there.
     */
    private var scrollListeners : MutableList<OnScrollChangeListener2> = ArrayList()


    private val listStartUrl by lazy { ArrayList<String>() }


    /**
     * Handles a submit from the comment pop. With action true the post goes out: a non-cancelable
     * loading dialog shows for up to 15 s, locally picked pictures are uploaded first, then the
     * URLs are joined and the page gets success. With action false only the existing picture URLs
     * are joined, and the answer goes through the page's failure callback.
     */
    private fun postComment(
            postCom: PostCommentBean?,
            commentBean: JsCallCommentBean?,
            jsCallBean: JsCallBean?
    ) {
        KeyboardUtil.hideSoftKeyboard(hostActivity)
        val callJsBean = CallJsBean()
        callJsBean.content = postCom?.text
        // isPublic and anonymous reach the page as 1 or 0 through toInt.
        callJsBean.isPublic = postCom?.isPublic.toInt()
        callJsBean.anonymous = postCom?.isHideName.toInt()
        // Keyed by each picture's position, so uploaded URLs can later replace local paths in
        // place. LinkedHashMap keeps that order when the URLs are joined.
        val urlMap: MutableMap<Int, String> = LinkedHashMap()
        postCom?.list?.forEachIndexed { index, item -> urlMap[index] = item.url.getEmpty() }
        if (postCom?.action.toBooleanNonNull()) {
            // Only pictures picked locally (with a uri) still need uploading
            val waitList = postCom?.list?.filter { it.uri != null }
            // Throws if the fragment is detached, since hostActivity is force-unwrapped.
            val loadDialog = showLoadingDialog(hostActivity!!)
            loadDialog.isCancelable = false
            loadDialog.show(childFragmentManager)
            popComment?.popLoading = loadDialog
            // An older pending timeout is removed first, so only the newest post's 15 s count
            // applies.
            handler?.removeMessages(backPressCode)
            handler?.sendEmptyMessageDelayed(backPressCode, 15_000)
            if (!waitList.isNullOrEmpty()) {
                // The Rx chain only collects the list on an io thread and delivers it on the main
                // thread; the identity map changes nothing. An error is only printed, so the page
                // gets no answer and the loading dialog stays until its 15 s timeout.
                Observable.fromIterable(waitList)
                        .subscribeOn(Schedulers.io())
                        .map { pic: PicBean -> pic }
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            uploadCommentPictures(postCom, commentBean, urlMap, callJsBean, jsCallBean, it)
                        }, {
                            it.printStackTrace()
                        })
            } else {
                submitPictureUrls(urlMap, postCom, callJsBean, jsCallBean)
            }
        } else {
            if (urlMap.isNotEmpty()) {
                // Joins with commas and drops the trailing one, e.g. {0:"a", 1:"b"} gives "a,b".
                val sb = StringBuilder()
                urlMap.forEach {
                    sb.append(it.value)
                    sb.append(",")
                }
                var url = sb.toString()
                url = if (url.endsWith(",")) url.dropLast(1) else url
                callJsBean.picture = url
            }
            respondJsCall(jsCallBean, callJsBean, false)
        }
    }


    /**
     * Joins the URLs in key order with commas, e.g. {0:"u0", 1:"u1"} gives "u0,u1". The result is
     * stored on the post and in CallJsBean.picture, and the page is answered with success. An
     * empty map gives an empty string.
     */
    private fun submitPictureUrls(urlMap: Map<Int, String>, postCom: PostCommentBean?, callJsBean: CallJsBean, jsCallBean: JsCallBean?) {
        val keySet = urlMap.mapTo(ArrayList(urlMap.size)) { it.key }.toList()
        val sb = StringBuilder()
        keySet.forEachIndexed { index, i ->
            val urlVal = urlMap[i]
            // The last key gets no trailing comma.
            if (index == keySet.size.toIntOrZero() - 1) {
                sb.append(urlVal)
            } else {
                sb.append(urlVal)
                sb.append(",")
            }
        }
        val picture = sb.toString()
        postCom?.listPic = picture
        callJsBean.picture = picture
        respondJsCall(jsCallBean, callJsBean, true)
    }


    /**
     * Runs on every page start and finish. It hides the navigation bar's right button while the
     * stored share bean has type "0"; any other type, or no bean, leaves the button as it is.
     */
    private fun hideShareIcon() {
        if (getShareBean() != null) {
            if (getShareBean()?.type == "0") {
                navigationBar?.rightBtnView?.viewShow(false)
            }
        }
    }


    /**
     * Opens str in the app with package pakeName when that app is installed. Otherwise the user is
     * sent to get it: to the system market on devices where any of the listed vendor push
     * registers reports support, else to a web store page for the package, or to a toast when
     * nothing can open that page.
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
                SystemUtil.openMarket(hostActivity!!, pakeName)
            } else {
                val detailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://a.app.qq.com/o/simple.jsp?pkgname=${pakeName}"))
                detailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // resolveActivity returns null when no installed app handles the link; in that
                // case startActivity would throw ActivityNotFoundException.
                if (detailIntent.resolveActivity(hostActivity!!.packageManager) != null) {
                    startActivity(detailIntent)
                } else {
                    toast("没有可用的应用打开链接")
                }
            }
        }
    }


    private var popComment: PostCommentBean? = null

    private var jsCallBack: JsCallBean? = null

    // The 15 s timeout of the comment post's loading dialog.
    private val loadingMessageWhat: Int = backPressCode

    private var fullScreen: Boolean = false

    /**
     * Handles the page's comment command by params.action. "close" toasts the message and closes
     * the pop, "open" builds a new pop whose submit runs postComment, and "cancel" reports a
     * refused post. Any other action, or params that do not parse, does nothing.
     */
    private fun showPopComment(jsCallBean: JsCallBean) {
        var commentBean = fromJson(jsCallBean.params, JsCallCommentBean::class.java)
        // A missing or zero text limit becomes 1000 characters.
        if (commentBean?.textCount.toIntOrZero() == 0) {
            commentBean?.textCount = 1000
        }
        // The type in closeCall2's params decides whether the pop uses its night look.
        val callParamsBean = closeCall2?.params?.let { fromJson(it, JsCallParamsBean::class.java) }
        commentBean?.isNight = callParamsBean?.type.toBooleanNonNull()
        when (commentBean?.action) {
            "close" -> {
                LogUtils.logd("dismissComment close ${popComment?.popLoading}")
                toast(getEmpty(commentBean!!.message))
                dismissComment()
            }
            "open" -> {
                // The old pop is closed first, so at most one pop is open. createPopComment also
                // receives the previous popComment state.
                dismissComment()
                popComment = createPopComment(
                    hostActivity!!,
                    this,
                    binding?.container,
                    popComment,
                    commentBean,
                    mediaPickerLauncher
                ) {
                    postComment2 = it
                    postComment(it, commentBean, jsCallBean)
                }
            }
            "cancel" -> {
                // The page has answered, so the 15 s timeout is stopped and the loading dialog
                // closed; the pop itself stays open.
                handler?.removeMessages(loadingMessageWhat)
                KeyboardUtil.hideSoftKeyboard(hostActivity)
                postComment2Loading()
                // these codes mean the comment was refused for content review
                when (commentBean?.code) {
                    "1029", "1045", "9000010", "9000011" -> {
                        // A private post refused on a pop that offers a public label: for 9000011
                        // the user may switch to public and send again, and for the other codes
                        // the general refusal dialog shows. That dialog also shows when the option
                        // is absent or the post was already public.
                        if (popComment?.usePublic.toBooleanNonNull() && !popComment?.publicLabel.isNullOrEmpty() && !postComment2?.isPublic.toBooleanNonNull()
                        ) {
                            if (commentBean?.code == "9000011") {
                                hostActivity?.showUGCPrivateDialog {
                                    if (it) {
                                        //保存状态
                                        postComment2?.isPublic = true
                                        val img =
                                            popComment?.pop?.view?.findViewById<ImageView>(
                                                R.id.img_comment_choose_private
                                            )
                                        // Both choice icons are looked up in the pop's view, and
                                        // isChoseOne sets them with the last argument true before
                                        // the post is sent again.
                                        popComment?.pop?.view?.findViewById<ImageView>(R.id.img_comment_choose)
                                            ?.let { chooseImg ->
                                                img?.let { privateImg ->
                                                    isChoseOne(
                                                        popComment?.jsCallCommentBean,
                                                        privateImg,
                                                        chooseImg, true
                                                    )
                                                }
                                            }

                                        postComment(
                                            postComment2,
                                            commentBean,
                                            jsCallBean
                                        )
                                    }
                                }
                            } else {
                                hostActivity?.showUGCDialog()
                            }
                        } else {
                            hostActivity?.showUGCDialog()
                        }
                    }
                    else -> {
                        toast(getEmpty(commentBean?.message))
                    }
                }

            }
        }
    }


    /**
     * Closes only the loading dialog and keeps the pop open, so the user can edit and send again.
     */
    private fun postComment2Loading() {
        popComment?.popLoading?.dismissAllowingStateLoss()
    }


    /**
     * Uploads the pictures in list, then sends the post once. Example: pictures [A with url u0, B
     * picked locally] give mapUrl {0:u0, 1:localB} and map {1:localB}. The upload returns
     * {1:remoteB}, putAll makes {0:u0, 1:remoteB}, and the page gets "u0,remoteB".
     */
    private fun uploadCommentPictures(
        bean: PostCommentBean?,
        commentBean: JsCallCommentBean?,
        mapUrl: MutableMap<Int, String>,
        callJsBean: CallJsBean,
        jsCallBean: JsCallBean?,
        list: List<*>
    ) {
        // index of each picture still to be sent -> its local url
        val map = LinkedHashMap<Int, String>()
        bean?.list?.forEachIndexed { index, picBean ->
            if (list.contains(picBean)) {
                map[index] = getEmpty(picBean.url)
            }
        }
        // commentBean.path goes to compressAndUpMap together with the index-to-local-url map.
        compressAndUpMap(commentBean?.path, map) { urls ->
            // A failed compression or upload gives null: the page is told the post failed, and the
            // list is kept so the pictures can be sent again.
            if (urls == null) {
                respondJsCall(jsCallBean, callJsBean, false)
                return@compressAndUpMap
            }
            mapUrl.putAll(urls)
            // Clearing the list means a later send does not upload the same pictures again.
            bean?.list = emptyList()
            // The merged urls are joined and sent the same way as when nothing needed uploading.
            submitPictureUrls(mapUrl, bean, callJsBean, jsCallBean)
        }
    }


    private fun onPostCommentError(e: Throwable) {
        toastException(e, "线程出错")
    }


    /**
     * flag true gives shareType "1" and false gives "2". The share goes out through the login
     * provider with extraJsCall, and in the same call the page is answered with success and that
     * type.
     */
    private fun showShareType(flag: Boolean, onShareClickListener: ((Boolean) -> Unit)? = null) {
        onShareClickListener?.invoke(flag)
        val shareType = if (flag) "1" else "2"
        hasError = true
        extraJsCall?.let { ARouterUtil.getLoginByALiProvider()?.sendWechatShare(flag, it, this@BaseH5Fragment2) }
        respondJsCall(extraJsCall, CallJsBean().apply { this.shareType = shareType }, true)
    }


    private fun openAppByScheme(s: String?) {
        if (s?.startsWith("wwyy://").toBooleanNonNull()) {
            openAppOrMarket(s!!, "com.brivonia.wzhxl")
        } else if (s?.startsWith("talk://").toBooleanNonNull()) {
            openAppOrMarket(s!!, "com.brivonia.talk")
        } else if (s?.startsWith("listener://").toBooleanNonNull()) {
            openAppOrMarket(s!!, "com.brivonia.listener")
        } else {
            openAppOrMarket(s!!, "com.brivonia.wzhprofessional")
        }
    }


    private fun reloadWebView() {
        webView?.reload()
    }


    /**
     * Detaches and forgets the download observer registered for jsCallBean. A call with no
     * observer is ignored, so a second unregister for the same call does nothing.
     */
    private fun unregisterJsObserver(jsCallBean: JsCallBean?) {
        val observer = jsCallObserverMap[jsCallBean]
        if (observer != null) {
            ManageMeditationDownload.deleteObserver2(observer)
            jsCallObserverMap.remove(jsCallBean)
        }
    }


    /**
     * Adds the app's tracking parameters to an http(s) URL; any other URL is returned unchanged.
     * ap=1, and debugger when ApiH5.isDebug, go into the outer query. channelId, entry, enter and,
     * for source 105, an empty fromCodeToken go into a query inside the # fragment.
     */
    private fun decorateUrl(orgUrl: String): String {
        var url = orgUrl
        LogUtils.logd("拦截前$url")
        if (url.startsWith("http")) {
            val baseUri = Uri.parse(url)
            val builder = Uri.parse(baseUri.toString()).buildUpon()
            builder.appendQueryParameter("ap", "1")
            if (ApiH5.isDebug) {
                builder.appendQueryParameter("debugger", ApiH5.isDebug.toStr())
            }
            val oldQueryUri = builder.build()
            //获取锚点
            val anchor = oldQueryUri.fragment.let { if (it.isNullOrEmpty()) "/?" else it }
            //创建子queryUri
            val newQueraBuilder = Uri.parse(anchor).buildUpon()
            //增加参数
            if (!anchor.contains("channelId")) {
                newQueraBuilder.appendQueryParameter("channelId", Constants.channelId)
            }
            // The channelId check looks only at the fragment, while these checks look for "entry"
            // and "enter" anywhere in the whole URL text; a URL that already holds one keeps it as
            // it is.
            if (!url.contains("entry")) {
                newQueraBuilder.appendQueryParameter("entry", HttpBase.getAppEntry())
            }
            if (!url.contains("enter")) {
                //增加入口统计
                if (!h5Param?.enter.isNullOrEmpty()) {
                    newQueraBuilder.appendQueryParameter("enter", h5Param?.enter)
                }
            }
            if (h5Param?.source == 105) {
                newQueraBuilder.appendQueryParameter("fromCodeToken", "")
            }
            //构建子queryUri
            val newQueryUri = newQueraBuilder.build()
            //更新oldQueryUri
            val newLastQueryUri =
                oldQueryUri.buildUpon().encodedFragment(newQueryUri.toString()).build()
            LogUtils.logd("拦截后$newLastQueryUri")
            url = newLastQueryUri.toString()
        }
        return url
    }



    private var postComment: PostCommentBean? = null

    private var lastPostComment: PostCommentBean? = null


    /**
     * Binds the views, sets up the title bar by h5Param.immersive, wires the back/close and
     * pull-to-refresh listeners, then shows the loading card and calls refresh with the argument
     * URL. It loads nothing itself; attachWebView does that.
     */
    private fun createWebView() {
        val appStartTime = BaseApplication.getApplication().appStartTime

        // Logs the milliseconds since the application recorded its start; a missing start time
        // counts as 0.
        val initH5TimeSpent = System.currentTimeMillis() - appStartTime.toLongOrZero()
        Log.e(
            "BaseH5Fragment2",
            "从applaction 到 ${javaClass.name} initH5 的初始化时间=$initH5TimeSpent"
        )
        navigationBar = binding?.navbar
        refreshLayout2 = binding?.srfH5
        loadingContainer = binding?.linWeb
        dismissLoading()
        // The status-bar spacer gets the real status bar height, or 0 when no activity is
        // attached.
        binding?.stateView?.layoutParams?.height =
            hostActivity?.let { getStatusBarHeight(it) }.toIntOrZero()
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
            navigationBar?.setNavBarBg(R.color.transparent)
            binding?.stateView?.viewGone()
            navigationBar?.viewGone()
        }

        //返回键事件处理
        navigationBar?.setNavBarBackListener(object : NavigationBar.NavBarBackListener {
            // With a closeEvent registered through wwyyEnableBack, the page receives
            // {"message":closeEvent,"data":…} instead of the screen finishing, and only while the
            // fragment is visible. E.g. closeEvent "leave" sends message "leave" with a BaseResult
            // whose message is also "leave".
            override fun onClickClose() {

                if (callParams != null &&
                    !callParams!!.closeEvent.isNullOrEmpty()
                ) {
                    val result: BaseResult<Any> = BaseResult<Any>()
                    result.message = callParams?.closeEvent.toString()
                    val responseBody =
                        ("{\"message\":\"" + callParams?.closeEvent + "\",\"data\":" + toJson(
                            result
                        ) + "}")
                    LogUtils.logd("wwyyAppEventReceive closeEvent $responseBody")
                    if (isVisible) {
                        // 隐藏软键盘
                        KeyboardUtil.hideSoftKeyboard(hostActivity)
                        runJsCallback(true, pendingJsCall, responseBody)

                    }
                } else {
                    hostActivity?.finish()
                }
            }

            // Works like close, but with backEvent. Without one, the fragment's back handling runs
            // and, if it does not consume the press, the activity's own back.
            override fun onClickBack() {
                if (callParams != null &&
                    !callParams!!.backEvent.isNullOrEmpty()
                ) {
                    val result: BaseResult<Any> = BaseResult<Any>()
                    result.message = callParams?.backEvent.toString()
                    val responseBody =
                        ("{\"message\":\"" + callParams?.backEvent + "\",\"data\":" + toJson(result) + "}")
                    LogUtils.logd("wwyyAppEventReceive backEvent $responseBody")
                    if (isVisible) {
                        // 隐藏软键盘
                        KeyboardUtil.hideSoftKeyboard(hostActivity)
                        runJsCallback(true, pendingJsCall, responseBody)
                    }
                } else {
                    if (!handleBackPressed()) {
                        hostActivity?.onBackPressed()
                    }
                }
            }
        })

        //入参 source 为 101 显示草稿箱按钮
        if (h5Param?.let { it.source == 101 } == true) {
            navigationBar?.setRightBtnText("草稿箱")
            navigationBar?.tvNavbarRight?.setTextColor(Color.parseColor("#FF408BFB"))
            navigationBar?.tvNavbarRight?.textSize = 14f
            // The draft-box text opens the drafts. updateCloseIcon later shows it only while the
            // WebView cannot go back.
            navigationBar?.tvNavbarRight?.setOnClickListener { view -> openDraftBox(view) }

        }
        // Source 1100 always shows the bar with a blank title and a back arrow, whatever immersive
        // says; attachWebView loads its page by POST.
        if (h5Param?.let { it.source == 1100 } == true) {
            navigationBar?.viewVisible()
            h5Param?.title = "  "
            navigationBar?.showBack()

        }
        refreshLayout2?.setOnMultiListener(object : OnMultiListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            // Tells the host through code 700 how far the pull header has moved, as scrollY =
            // -offset; e.g. a header pulled 120 px down reports -120.
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean,
                    percent: Float, offset: Int, headerHeight: Int,
                    extendHeight: Int) {
                LogUtils.logd("onHeaderMoving ScrollChange offset=$offset headerHeight=$headerHeight ")
                //to h5 Scroll

                sourceCallback?.invoke(700,
                    JsCallParamsBean().apply {
                        scrollY = -offset
                    })
            }

            override fun onFooterReleased(refreshFooter: RefreshFooter?, height: Int, extendHeight: Int) {
            }

            override fun onFooterMoving(refreshFooter: RefreshFooter?, isDragging: Boolean, percent: Float,
                    offset: Int, height: Int, extendHeight: Int) {
            }

            override fun onFooterFinish(refreshFooter: RefreshFooter?, success: Boolean) {
            }

            override fun onHeaderReleased(header: RefreshHeader?, finalHeight: Int, extendHeight: Int) {
            }

            @SuppressLint("RestrictedApi")
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState,
                    newState: RefreshState) {
            }

            // After each refresh finishes, pull-to-refresh is switched off until the next
            // overscroll at the top, and the 15 s delayTime fallback is removed.
            override fun onHeaderFinish(header: RefreshHeader?,
                    success: Boolean
            ) {
                refreshLayout2?.setEnableRefresh(false)
                handler?.removeMessages(delayTime)
            }

            override fun onHeaderStartAnimator(header: RefreshHeader?,  finalHeight: Int, extendHeight: Int) {}

            override fun onFooterStartAnimator(refreshFooter: RefreshFooter?, height: Int, extendHeight: Int) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })
        // Pull-to-refresh: lets the next navigation load in place (checkGoNext), detaches rootView
        // and forces a reload. 15 s later the delayTime message turns refresh off in case the
        // header never finished.
        refreshLayout2?.setOnRefreshListener {
            checkGoNext = true
            if (rootView?.parent != null) {
                binding?.linWeb?.removeView(rootView)

            }
            // isReByOut true reloads even without a pending load, unless a reload started less
            // than 1 s ago; the second argument is only logged.
            reloadOnResume(true, 3000)
            handler?.let { handler ->
                val message = Message()
                message.what = delayTime
                handler.sendMessageDelayed(message, 15000L)
            }
        }

        // Source 4 gets a settings icon on the right whose click does nothing here.
        if (h5Param?.let { it.source == 4 } == true) {
            setRightButton(ImageResIds.ic_live_setting) { }

        }

        // The loading card shows before refresh builds the WebView; onRequestSuccess hides it.
        toggleCardVisible(true, this)
        refresh(h5Param?.url.getEmpty())

    }


    private fun openDraftBox(view: View) {
        ARouterUtil.openDraft()
    }


    // 拼接 js 方法调用并在 WebView 中执行
    private fun callJsFunction(
        url: String?,
        s: String?,
        fragment: BaseH5Fragment2<*>
    ) {
        // e.g. callback "cb" and data {"code":"1"} give javascript:cb({"code":"1"}). data is
        // pasted without quoting, so it must already be valid JavaScript. WebView.loadUrl needs
        // the UI thread, and runJsCallback posts there.
        val url2 = "javascript:" + url + "(" + s + ")"
        if (ApiH5.isDebug) {
            LogUtils.logd(" " + fragment.logTag + " callJsFinally " + url2)
        }
        fragment.webView?.loadUrl(url2)
    }


    /**
     * Same as callJsFunction, but marks the bean isCall first; runJsCallbackRaw uses it.
     */
    private fun callJsFunctionWithBean(
        bean: JsCallBean?,
        url: String?,
        string: String?,
        fragment: BaseH5Fragment2<*>
    ) {
        bean?.isCall = true
        val url2 = "javascript:" + url + "(" + string + ")"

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
                    " isHardwareAccelerated=" + webView?.isHardwareAccelerated()
        )
    }


    private fun clearWebHistory(fragment: BaseH5Fragment2<*>) {
        fragment.webView?.clearHistory()
    }


    /**
     * Closes the comment pop and its loading dialog, cancels the 15 s timeout and hides the
     * keyboard. popComment itself is kept, so the next "open" passes it to createPopComment.
     */
    private fun dismissComment() {
        LogUtils.logd("dismissComment " + postComment?.popLoading.toString())
        handler?.removeMessages(backPressCode)
        popComment?.popLoading?.dismissAllowingStateLoss()
        popComment?.pop?.dismissAllowingStateLoss()
        popComment?.popLoading = null
        popComment?.pop = null
        postComment?.run {
            postComment = null

        }
        // 隐藏软键盘
        KeyboardUtil.hideSoftKeyboard(hostActivity)
    }


    /**
     * The login or bind-wechat call: wwyyBindWechat, setLoginCall and setRightJsCall store it, and
     * onLoginSuccess answers it.
     */
    var jsCallBean: JsCallBean? = null

    open var urlInterceptor: (String, Int) -> Boolean = { _, _ -> false }


    /**
     * Holds one download observer per audio preload call. preloadMeditationAudio cancels every
     * entry before adding its own, so after each preload the map holds at most the new call's
     * entry.
     */
    val jsCallObserverMap: MutableMap<JsCallBean?, Observer> by lazy { HashMap<JsCallBean?, Observer>() }


    /**
     * Downloads the meditation audio a page asks for and streams progress back. Earlier preloads
     * are cancelled first: each old call gets its failure callback, its download handle is
     * disposed, its observer detached and its downloads removed. Then one observer is registered.
     * A pack (parentBusinessType 26) goes through toLoadAll, a single period already stored
     * answers progress 100 at once, and otherwise getDownloadInfo starts the download.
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


        // The loop only reads the map; all old entries are cleared together after it.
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
                        ManageMeditationDownload.removeDownload(it)
                    }
                } else {
                    ManageMeditationDownload.removeDownload(bean2?.periodId)
                }
            }
        }
        jsCallObserverMap.clear()

        val isPackDl = jsCallP?.parentBusinessType != null && jsCallP.parentBusinessType == 26
        val observer = object : Observer {
            override fun update(o: java.util.Observable?, arg: Any?) {
                if (arg is MessageEvent) {
                    val event = arg
                    val msg = event.msg
                    val voiceState = msg as VoiceStateBean
                    // The call answered is the one carried in the event's unionid, not the one
                    // captured here, so this observer serves any download event that names a call.
                    val jsCall = if (voiceState.unionid is JsCallBean) {
                        voiceState.unionid as JsCallBean?
                    } else {
                        null
                    }
                    val paramMap = getMapGsonByString(jsCall?.params)
                    var progress: Int
                    when (event.what) {
                        // download in progress
                        MessageEvent.MSG_DL_PROGRESS -> {
                            // For a single file, e.g. 512 of 2048 bytes gives 512 / 2048 × 100 =
                            // 25. With per-period progress (a pack), getCurrentPreByPeriod gives
                            // the pack's figure instead.
                            progress =
                                if (!jsCall?.mapProgressComplete.isNullOrEmpty()) {
                                    getCurrentPreByPeriod(jsCall?.mapProgressPeriod)
                                } else {
                                    voiceState.currentOffset!!.toFloat()
                                        .div(voiceState.totalLength!!.toFloat()).times(100).toInt()
                                }
                            paramMap?.put("progress", progress)
                            // Progress events never send 100; the complete event reports it.
                            if (progress < 100) {
                                runJsCallback(true, jsCall, toJson(paramMap))
                            }
                        }

                        // download finished
                        MessageEvent.MSG_DL_COMPLETE -> {
                            progress =
                                if (!jsCall?.mapProgressPeriod.isNullOrEmpty()) {
                                    getCurrentPreByPeriod(jsCall?.mapProgressPeriod)
                                } else {
                                    100
                                }
                            paramMap?.put("progress", progress)
                            runJsCallback(true, jsCall, toJson(paramMap))
                            // Per-period progress below 100 keeps the observer for the rest of the
                            // pack; a single file always reaches 100 here and stops listening.
                            if (progress == 100) {
                                unregisterJsObserver(jsCall)
                            }
                        }

                        // download failed
                        MessageEvent.MSG_DL_FAIL -> {
                            // A failure sends progress 0 through the failure callback and stops
                            // listening.
                            LogUtils.logd("wwyyPreloadMeditationAudio MSG_DL_FAIL 2")
                            paramMap?.put("progress", 0)
                            runJsCallback(false, jsCall, toJson(paramMap))
                            unregisterJsObserver(jsCall)
                        }

                        else -> {}
                    }
                }
            }
        }
        // The observer is in place before the download starts.
        jsCallObserverMap[jsCall] = observer
        ManageMeditationDownload.addObserver3(observer)

        if (isPackDl) {
            val b =
                toLoadAll(jsCallP?.parentMeditationId, jsCall)
            jsCall?.downloadAllHandler = b
        } else {
            // isExist tells whether the period's audio is already stored.
            val isExist: Boolean? = jsCallP?.periodId?.let {
                if (jsCallP?.periodId != null) {
                    jsCallP?.periodId.isExist()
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
                        // When getDownloadInfo's callback gets null, the page hears failure with
                        // its own params and the observer is removed.
                        if (it == null) {
                            runJsCallback(false, jsCall, jsCall?.params)
                            unregisterJsObserver(jsCall)
                        }
                    }
                jsCall?.downloadAllHandler = b
            } else {
                // Already stored: the page hears progress 100 right away and no download starts.
                val paramMap = getMapGsonByString(jsCall?.params)
                paramMap?.put("progress", 100)
                runJsCallback(true, jsCall, toJson(paramMap))

                unregisterJsObserver(jsCall)
            }
        }
    }


    /**
     * Loads currentUrl into the WebView that refresh built. Source 1100 is POSTed with user data,
     * source 1120 is loaded plainly with refresh off, and every other page is loaded after non-tab
     * pages are recorded in AppManager.
     */
    private fun attachWebView() {
        var cossWc = false
        // A pooled WebView may wrap a non-Activity context; it is pointed at this activity, so
        // calls from the page that need an Activity context get one.
        if (activity != null && webView?.getContext() is MutableContextWrapper) {
            val baseCtx: Context? = (webView!!.getContext() as MutableContextWrapper).baseContext
            val isActivit = baseCtx is Activity
            if (!isActivit) {
                (webView!!.getContext() as MutableContextWrapper).setBaseContext(activity)
                cossWc = true
            }
        }
        if (ApiH5.isDebug && cossWc) {
            toast("置换Context 为 activity")
        }
        // Set before loading. From here on handleBackPressed stops consuming every back press, and
        // onFirstLoad attaches again only for tab pages.
        hasLoadedUrl = true

        if (h5Param != null && h5Param!!.source == 1100) {
            val bean = UserInfoCache.getCachedUser()
            val uuid = bean?.userKey

            // The form body holds the cached user's URL-encoded nickname, avatar and userKey (sent
            // as openid), e.g. nickname=A%20B&avatar=…&openid=….
            var data = "nickname=${Uri.encode(bean?.nickname)}"
            data += "&avatar=${Uri.encode(bean?.avatar)}"
            data += "&openid=${Uri.encode(uuid)}"

            // pageLoaded is reset, so pull-to-refresh stays off until the page reports ready
            // again.
            pageLoaded = false
            refreshLayout2?.setEnableRefresh(false)
            webView?.postUrl(
                currentUrl,
                data.toByteArray(
                    Charsets.UTF_8
                )
            )
        } else if (h5Param != null && h5Param!!.source == 1120) {
            pageLoaded = false
            refreshLayout2?.setEnableRefresh(false)

            webView?.loadUrl(currentUrl)
        } else {
            // Non-tab pages are recorded by activity, path and URL, so
            // finishActivitiesForTop(path), run by the loadUrlWhat message, can find them.
            if (hostActivity != null && !h5Param?.isTabPage.toBooleanNonNull()) {
                val currentUri: Uri = Uri.parse(currentUrl)
                AppManager.addWebActivity(
                    WebActivityBean(
                        hostActivity.toString(),
                        currentUri.path,
                        currentUrl
                    )
                )
                LogUtils.logd(logTag + "    AppManager.mWebActivitys " + hostActivity + " path=" + currentUri.path)
            }

            LogUtils.logd(logTag + "   loadUrlFirst " + currentUrl)
            webView?.loadUrl(currentUrl)
        }

    }


    /**
     * A small key-value store for the page, kept in the ObjectBox H5Data box. type "get" answers
     * {"code":"1","message":"1","data":{key: value}} with the stored value, or an empty success
     * when the key has none. type "set" replaces every entry for the key and answers success. Any
     * other type gets no answer.
     */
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

        // Keys match case-insensitively, so "Theme" and "theme" share entries.
        val emptyBuild = h5DataBox?.query()?.equal(
            H5DataBean_.key,
            getEmpty(bean?.key),
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )?.build()

        val allFindData = emptyBuild?.find()

        if (bean?.type == "get") {
            if (allFindData != null && allFindData.isNotEmpty()) {
                // When several entries match, the last one found is used.
                val value = allFindData.last().value
                val data = JSONObject()
                data.put(h5DataBean.key, value)


                val json = JSONObject()
                json.put("code", "1")
                json.put("message", "1")
                json.put("data", data)

                LogUtils.logd("wwyyLocalData get  $json")
                runJsCallback(true, localData, json.toString())
            } else {
                respondJsCall(localData, CallJsBean(), true)
            }
        } else if (bean?.type == "set") {
            // All old entries for the key go first, including ones stored under another letter
            // case.
            allFindData?.let { h5DataBox?.remove(it) }
            h5DataBox?.put(h5DataBean)
            respondJsCall(localData, CallJsBean(), true)
        }
    }


    /**
     * Runs the fragment's back handling and falls back to the activity's back when that does not
     * consume the press; app event 300 uses it.
     */
    private fun handleBackPress(webFragment: BaseH5Fragment2<*>) {
        val consumed: Boolean = webFragment.handleBackPressed()
        if (!consumed) {
            val web = webFragment.hostActivity
            web?.onBackPressed()
        }
    }


    /**
     * Clears callbackPending, so the pending 15 s white-screen check finds nothing to do, and
     * reports success on the UI thread.
     */
    open fun onPageFinished2(url: String) {
        LogUtils.logd(logTag + " onPage oFinished  url " + url)
        callbackPending = false
        hostActivity?.runOnUiThread { onRequestSuccess(this, url) }

    }


    /**
     * isLoaded2 returns this same flag. onRequestSuccess and showTopLayout send the first-load
     * codes only while it is false, and then set it.
     */
    open fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }


    fun setCheckGoNext(checkGoNext: Boolean) {
        this.checkGoNext = checkGoNext
    }


    @JvmName("getHandlerFun")
    fun getHandler(): Handler? {
        return handler
    }



    /**
     * Remembers the URL that started, which isAppOrigin later checks, and hides the share icon
     * again.
     */
    open fun onPageStarted2(url: String) {
        LogUtils.logd(logTag + " onPage Started  url " + url)
        pageUrl = url
        hostActivity?.runOnUiThread {
            onRetryRefresh(this)
        }
    }


    /**
     * Sets callbackPending directly; true makes the next resume or focus reload the page and arms
     * the white-screen check.
     */
    fun setPageLoading(pageLoading: Boolean) {
        callbackPending = pageLoading
    }


    open fun createJavaScriptInterface(): Any {
        return BaseJavaScriptinterface()
    }



    /**
     * A TitleActivity host also gets the icon (onShareShow with imgRes), so both buttons run the
     * same click.
     */
    fun setRightButton(imgId: Int, onClickListener: () -> Unit) {
        navigationBar?.setRightBtnIcon(imgId)
        navigationBar?.setNavBarRightBtnImgListener { onClickListener() }
        if (hostActivity is TitleActivity<*>) {
            val param = JsCallParamsBean()
            param.imgRes = imgId
            (hostActivity as TitleActivity<*>).onShareShow(param) {
                onClickListener()
            }
        }
    }


    fun reloadPage() {
        reloadWebView()
    }


    @JvmName("getCachedJsCallFun")
    protected fun getCachedJsCall(): JsCallBean? {
        return cachedJsCall
    }


    /**
     * Shows the share sheet only when a share bean is stored and an activity is attached;
     * otherwise onShareClickListener is never called and the page gets no answer.
     */
    open fun showShareDialog(onShareClickListener: Function1<in Int?, Unit?>) {
        var jsCallParamsBean: JsCallParamsBean? = null
        val shareJsCall = closeCall2
        val shareParams = shareJsCall?.params
        if (shareParams != null) {
            jsCallParamsBean = fromJson(shareParams, JsCallParamsBean::class.java)
        }
        val shareBean = this.getShareBean()
        if (shareBean != null) {
            ARouterUtil.getLoginByALiProvider()?.shareWechatDialog(
                shareBean,
                hostActivity ?: return,
                jsCallParamsBean
            ) { v: Int ->
                onShareClickListener.invoke(v)
            }
        }
    }


    protected fun getJsCallBackup(): JsCallBean? {
        return closeCall
    }


    protected fun getJsLoginCall(): JsCallBean? {
        return jsLoginCallBean
    }



    /**
     * When focus comes back, the WebView resumes and, once the view exists, reloads if a load is
     * still pending (reloadOnResume with isReByOut false).
     */
    fun handleWindowFocus(hasFocus: Boolean) {
        if (hasFocus) {
            webView?.onResume()
        }
        if (hasFocus && isViewCreated) {
            reloadOnResume(false, 6000)
        }
        LogUtils.logd("onWindowFocusChanged hasFocus $hasFocus")
    }



    fun getScrollListeners(): MutableList<OnScrollChangeListener2>? {
        return scrollListeners
    }



    /**
     * Opens the params' URL on the UI thread: the host gets code 0 first, and jumpUrlWeb opens a
     * new web screen only when the host does not return true.
     */
    open fun applyJsCallParams(jsCallParamsBean: JsCallParamsBean?, immersive: Int?) {
        hostActivity?.runOnUiThread { openUrlFromParams(this, jsCallParamsBean!!, immersive) }
    }


    /**
     * 设置 WebView 的文件选择回调。
     *
     * @param callback 文件选择回调（可为空）
     */
    fun setFileChooserCallback(callback: ValueCallback<Array<Uri>>?) {
        fileChooserCallback = callback
    }


    /**
     * 获取待处理的 JavaScript 调用回调。
     *
     * @return 当前的 JS 回调（可为空）
     */
    @JvmName("getPendingJsCallFun")
    fun getPendingJsCall(): JsCallBean? {
        return currentJsCall
    }


    /**
     * The wwyyMonitorHappenPay call; every WeChat pay result is also sent to it.
     */
    private var jsCallW: JsCallBean? = null

    /**
     * The wwyyH5EventReceive call. sendArticleEvent, sendLiveEvent, sendSearch and
     * sendFocusMessage answer it, and while it is null those events are dropped.
     */
    private var eventJsCall: JsCallBean?=null

    /**
     * The container background. refresh applies it again for each new WebView.
     */
    private var bgColor: Int = 0


    /**
     * True while the latest overScrollBy moved downward (deltaY < 0), that is, while the user
     * pulls past the top.
     */
    private var isLoading = false

    private var jsCallParams: JsCallParamsBean? = null

    /**
     * When set, refresh decorates and loads this URL once instead of its argument, then clears it.
     */
    private var pageUrl2: String? = null

    /**
     * Returned by getInterceptor. wwyyGoback calls it with the call when the WebView cannot go
     * back, and a true result keeps the screen from leaving.
     */
    var goBackHandler: Function1<@ParameterName(name = "any") Any, Boolean>? = null

    private var dialogController2: (() -> Unit)? = null

    private val chooseFileRequestCode: Int = 1

    /**
     * Picked media goes to onMediaPicked. Launchers must be registered before the fragment starts.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Matisse> by lazy {
        registerForActivityResult(MatisseContract()) { onMediaPicked(it) }
    }


    fun setLoginCall(jsCallBean: JsCallBean?){
        this.jsCallBean = jsCallBean
    }


    fun setJsCallParams(bean: JsCallParamsBean?) {
        jsCallParams = bean
    }


    fun getH5Binding(): FragmentH5Binding? {
        return binding
    }


    /**
     * The layout is bound from the state view the base class passes in, which may be null; binding
     * then stays null.
     */
    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        if (stateview != null) {
            binding = FragmentH5Binding.bind(stateview)
        }
    }


    /**
     * Builds the WebView on the first visible load if initView did not, then loads it for tab
     * pages or when nothing has been loaded yet.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        if (currentUrl.isNullOrEmpty() && isVisibleToUser) {
            createWebView()
        }
        if (h5Param?.isTabPage.toBooleanNonNull() || !hasLoadedUrl) {
            attachWebView()
        }
    }


    /**
     * Answers the stored login call, announces the login through eventPostLogin and forces a
     * reload, which is limited to one per second.
     */
    open fun onLoginSuccess(it: UserInfoBean?) {
        respondJsCall(jsCallBean, CallJsBean(), true)
        toast("登录成功")
        eventPostLogin(it)
        reloadOnResume(true, 7000)
    }


    fun resumeWebView() {
        webView?.onResume()
    }

    /**
     * Page events go to eventJsCall's successCb as {"message":name,"data":BaseResult}, where the
     * inner BaseResult repeats the message and carries the bean, here with miniArticleId.
     */
    fun sendArticleEvent(miniArticleId: String?){
        val baseResult = BaseResult<Any>()
        baseResult.message = "wechat-service-article"
        val jsCallParamsBean = JsCallParamsBean()
        jsCallParamsBean.miniArticleId = miniArticleId
        baseResult.data = jsCallParamsBean
        val json: String =
            "{\"message\":\"wechat-service-article\",\"data\":" + toJson(baseResult) + "}"
        LogUtils.logd("wwyyAppEventReceive MSG_CHAT_ARRIVE $json")
        runJsCallback(true,eventJsCall,json)
    }

    /**
     * Uses the same envelope with message set to action, and the live ids, animation flag and
     * remainTime as data. Nothing is sent until the page registers through wwyyH5EventReceive.
     */
    fun sendLiveEvent(liveConfigId: String?, lotteryConfigId: String?, needAnimation: String?,
                      remainTime: Long, action: String) {
        val baseResult = BaseResult<Any>()
        baseResult.message = action
        val bean = JsCallParamsBean()
        bean.liveConfigId = liveConfigId
        bean.lotteryConfigId = lotteryConfigId
        bean.needAnimation = needAnimation
        bean.remainTime = remainTime
        baseResult.data = bean
        val json = "{\"message\":\"" + action + "\",\"data\":" + toJson(baseResult) + "}"
        LogUtils.logd("wwyyAppEventReceive toLiveEvent $json")
        runJsCallback(true, eventJsCall, json)
    }

    /**
     * Sends the keyword and search text under "search-keyword" in the same envelope.
     */
    fun sendSearch(keyword: String, search: String) {
        val baseResult = BaseResult<Any>()
        baseResult.message = "search-keyword"
        val jsCallParamsBean = JsCallParamsBean()
        jsCallParamsBean.keyword = keyword
        jsCallParamsBean.search = search
        baseResult.data = jsCallParamsBean
        val json: String =
            "{\"message\":\"search-keyword\",\"data\":" + toJson(baseResult) + "}"
        LogUtils.logd("wwyyAppEventReceive toSearch $json")
        runJsCallback(true,eventJsCall,json)
    }

    /**
     * onRefreshData calls this on every resume, so the page hears "focus" each time the screen
     * comes back.
     */
    fun sendFocusMessage() {
        val baseResult = BaseResult<Any>()
        baseResult.message = "focus"
        val json: String =
            "{\"message\":\"focus\",\"data\":" + toJson(
                baseResult
            ) + "}"
        LogUtils.logd("wwyyAppEventReceive MSG_CHAT_ARRIVE $json")
        runJsCallback(true,eventJsCall,json)
    }


    /**
     * With both a call and a period, the page gets code "1", message TAG and the period as data
     * through successCb. If either is missing, the failure callback gets an empty result.
     */
    protected fun toReportState(jsCallBean: JsCallBean?, periodBean: PeriodBaseBean?) {
        LogUtils.logd("toReportState $periodBean")
        if (jsCallBean != null && periodBean != null) {
            val baseResult = BaseResult<Any>()
            baseResult.code = "1"
            baseResult.message = TAG
            baseResult.data = periodBean
            val json: String = toJson(baseResult)
            LogUtils.logd("toReportState $json")
            runJsCallback(true, jsCallBean, json)
        } else {
            respondJsCall(jsCallBean, CallJsBean(), false)
        }
    }


    /**
     * Builds a fresh WebView for the decorated URL, attaches the scroll logic that gates
     * pull-to-refresh and reports scrolling as code 700, and leaves refresh and load-more off.
     * Loading is left to attachWebView.
     */
    open fun refresh(orgUrl: String) {
        LogUtils.logd("$logTag refresh orgUrl=$orgUrl onFinishWaitUrl=$pageUrl2")
        currentUrl = if (!pageUrl2.isNullOrEmpty()) {
            val t = decorateUrl(pageUrl2!!)
            pageUrl2 = null
            t
        } else {
            decorateUrl(orgUrl)
        }
        setBackgroundTransparent(bgColor)
        webView = createWebView(currentUrl.getEmpty(),hostActivity)
        webView?.setScrollListener(
            object : OnScrollChangeListener2 {
                override fun onOverScrolled(
                    scrollX: Int,
                    scrollY: Int,
                    clampedX: Boolean,
                    clampedY: Boolean,
                    view: View?
                ) {
                    // A sideways overscroll means the page has reached a horizontal edge;
                    // canPagerSwipe reports it.
                    setHidden(clampedX)
                    // source 60 pages keep the refresh header untouched
                    if (isLoading && clampedY && isPageLoaded && getH5Param()?.source!=60) {
                        // Pull-to-refresh turns on only while the user pulls down (isLoading), the
                        // page is clamped vertically at the top, and the page has reported ready.
                        getRefreshLayout()?.setEnableRefresh(true)
                    }
                    try {
                        for (scrollListener in getScrollListeners().orEmpty()) {
                            scrollListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
                        }
                    }catch (e:Exception){}
                }

                override fun onScrollChange(
                    v: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // Kept for applyDarkMode and sent to the host as code 700.
                    pageIndex = scrollY
                    // 700: scroll position update
                    getSourceCallback()?.invoke(700, JsCallParamsBean().apply {
                        this.scrollY = scrollY
                    })
                }

                override fun overScrollBy(
                    deltaX: Int,
                    deltaY: Int,
                    scrollX: Int,
                    scrollY: Int,
                    scrollRangeX: Int,
                    scrollRangeY: Int,
                    maxOverScrollX: Int,
                    maxOverScrollY: Int,
                    isTouchEvent: Boolean,
                    view: View?
                ) {
                    // Any move that is not downward turns refresh off again, so it stays on only
                    // during a downward pull.
                    isLoading = deltaY < 0
                    if (!isLoading && getH5Param()?.source!=60) {
                        getRefreshLayout()?.setEnableRefresh(false)
                    }
                }
            }
        )
        // Both start off; the overscroll gate above turns refresh on.
        getRefreshLayout()?.setEnableRefresh(false)
        getRefreshLayout()?.setEnableLoadMore(false)
    }


    open fun useLoadSir(): Boolean {
        return loadSirEnabled
    }


    protected open fun isAutoRefresh(): Boolean {
        return autoRefresh
    }


    open fun onLoadError(failingUrl: String?) {

    }


    open fun onPaySuccess(mJsCallPlayPaySuccessBean: JsCallPlayPaySuccessBean?) {
    }


    fun startImgActivity(valueCallback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        LogUtils.logd("startImgActivity  $acceptType $capture ")
        var type = acceptType
        if (type.isNullOrEmpty()) {
            type = "image/*"
        }
        // The callback is kept until the chooser result arrives under requestCode.
        uploadMessage = valueCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra("return-data", true)
        intent.type = type
        // setDataAndType sets both the images URI and the type, replacing the type set just above.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type)
        startActivityForResult(Intent.createChooser(intent, "选择相册"), requestCode)
    }


    fun shouldOverrideUrl(str: String?):Boolean {
            LogUtils.logd("$logTag shouldOverrideUrlLoading toCheckGoNext " )
            if (checkGoNext){
                // The navigation is loaded by hand and refresh turned off, which also clears
                // checkGoNext, so only the first navigation after a refresh loads in place.
                webView?.loadUrl(str)
                LogUtils.logd("$logTag shouldOverrideUrlLoading toCheckGoNext loadUrl return " )
                disableRefresh()
                return true
            }
            val b = isSameUrl(str, currentUrl)
            LogUtils.logd("$logTag shouldOverrideUrlLoading toCheckGoNext $b return" )
            if (b){
                return false
            }

        val r = getUrlCode(str)
            LogUtils.logd("$logTag toCheckGoNext $str H5 拦截2 shouldOverrideUrlLoading isToMain=$r isTabPage=${h5Param?.isTabPage.toBooleanNonNull()}")
            if (str?.startsWith("tel://") == true) {
                str?.let { phoneUrl ->
                    context?.let { ctx ->
                        SystemUtil.callPhone(ctx, phoneUrl.replace("tel://","",ignoreCase = true))
                    }
                }
                return true
            }else if(str?.startsWith("wwyy://")==true||str?.startsWith("talk://") ==
                true||str?.startsWith("listener://")==true
                || str?.startsWith("wzhprofessional://")==true){
                // The app schemes open their app, or its store page, on the UI thread.
                hostActivity?.runOnUiThread {
                    openAppByScheme(str)
                }
                return true
            } else if (str?.startsWith("weixin://") == true || str?.startsWith("alipays://") == true
                || str?.startsWith("mailto://") == true || str?.startsWith("dianping://") == true
            ) {
                // When no app handles the link the exception is ignored; the navigation is still
                // consumed.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(str))
                    startActivity(intent)
                } catch (e: Exception) {
                }
                return true
            } else if ((str?.endsWith(".pdf") == true) && str?.startsWith("file:") != true) {
                "file:///android_asset/pdf_viewer.html?url=${
                    Uri.encode(
                        str,
                        "UTF-8"
                    )
                }".jumpUrlWeb(
                    hostActivity,
                    source = 800
                )
                // Remote .pdf URLs (not file:) have been opened in the bundled pdf_viewer.html
                // page in a new web screen (source 800), with the URL encoded into its url
                // parameter.
                return true
            } else if (r == -1 && (h5Param?.isTabPage == true && !b) ) {
                val bean = JsCallParamsBean()
                bean.url = str
                openUrlFromParams(this, bean, null)
                return true
            }
        // In this class getUrlCode always returns -1, so non-tab pages get false here and the
        // WebView loads them; a subclass returning 40 makes the fragment consume the URL.
        return r == 40
    }


    fun isSameUrl(str: String?, otherUrl: String?): Boolean {
        val uri = Uri.parse(str)
        val path = uri.path.getEmpty()
        val uriFragment = uri.getUriFragment()
        val otherUri = Uri.parse(otherUrl)
        val otherPath = otherUri.path.getEmpty()
        val otherUriFragment = otherUri.getUriFragment()
        LogUtils.logd("$logTag H5 path \n$path==$otherPath  \n$uriFragment==$otherUriFragment ")
        return path == otherPath && uriFragment == otherUriFragment
    }


    /** True when url's origin (scheme, host and port) is one of the app's own web hosts, ApiH5.HOST_H5 or ApiH5.HOST. */
    fun isAppOrigin(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        return listOf(ApiH5.HOST_H5, ApiH5.HOST).any {
            val own = Uri.parse(it.getEmpty())
            own.host != null && uri.scheme.equals(own.scheme, true) && uri.host.equals(own.host, true) && uri.port == own.port
        }
    }


    protected fun getH5Param() = h5Param


    protected fun getPeriodBean() = periodBean


    @JvmName("getNavigationBarFun")
    protected fun getNavigationBar() = navigationBar


    protected fun getWebView() = webView


    protected fun getExtraJsCall() = extraJsCall


    protected fun getCloseCall() = closeCall2


    open fun getShareBean(): JsCallShareBean? {
        return shareBean
    }


    fun getCurrentJsCall(): JsCallBean? {
        return currentJsCall
    }


    /**
     * Returns shareJsCall, the stored subscribe call.
     */
    fun getPayCall(): JsCallBean? {
        return shareJsCall
    }


    /**
     * Returns jsCallW, the wwyyMonitorHappenPay call.
     */
    fun getReportCall(): JsCallBean? {
        return jsCallW
    }


    fun getJsCall(): JsCallBean? {
        return pendingJsCall
    }


    fun getCurrentUrl(): String? {
        return currentUrl
    }


    fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout2
    }


    @JvmName("getOnLoadingChangedFun")
    fun getOnLoadingChanged(): Function1<Boolean, Unit>? {
        return onLoadingChanged
    }


    /**
     * Shows or hides the loading card on the UI thread; toggleCardVisible applies its 1 s guard.
     */
    fun setCardVisible(isShow: Boolean) {
        hostActivity?.runOnUiThread {
            toggleCardVisible(isShow, this)
        }
    }


    /**
     * Covers the window with view on a black background and hides the WebView; removeOverlay
     * undoes this and then runs callback. While one view is shown, a new request only runs its
     * callback right away.
     */
    fun showCustomView(view: View?,callback: (() -> Unit)?) {
        if (contentView2 != null) {
            callback?.invoke()
            return
        }
        webView?.setVisibility(View.INVISIBLE)
        val decorView: View? = hostActivity?.getWindow()?.getDecorView()
        if (decorView is ViewGroup) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val group = hostActivity?.getWindow()?.getDecorView() as ViewGroup
            view?.setBackgroundColor(Color.BLACK)
            group.addView(view, params)
        }
        contentView2 = view
        dialogController2 = callback
    }

    fun getPopupWindow(): BasePopupWindow? {
        return popupWindow
    }


    fun getFullscreenContainer() = loadingContainer

    open fun getInterceptor(): Function1<@ParameterName(name = "any") Any, Boolean>? {
        return goBackHandler
    }

    /**
     * Sets any color, transparent or not, and keeps it in bgColor so refresh applies it again.
     */
    fun setBackgroundTransparent(transparent: Int) {
        bgColor = transparent
        binding?.container?.setBackgroundColor(transparent)
    }

    /**
     * tran is the vertical offset and x the horizontal; scrollBy takes them as (x, y).
     */
    fun scrollByOffset(tran: Int, x: Int) {
        webView?.scrollBy(x, tran)
    }

    fun scrollToY(tran: Int) {
        webView?.scrollTo(0, tran)
    }

    /** Loads the page again (its error page's retry, a new login); the name the screens use. */
    fun reloadUrl(isReByOut: Boolean) = reloadOnResume(isReByOut, 0)

    /**
     * Reloads the page 500 ms later when a load is pending or isReByOut forces it, at most once
     * per second: message 8584 marks that second. It also schedules the 15 s LOGIN_WHAT check,
     * which reloads again if the page still has not finished. E.g. a resume at 0 s and a focus
     * change at 0.4 s give a single reload at 0.5 s. source is only logged.
     */
    fun reloadOnResume(isReByOut:Boolean,source:Int) {
        LogUtils.logd(logTag + " H5  onResume reloadUrl 1s内是否有刷新任务=${handler?.hasMessages(8584).toBooleanNonNull()}  isReByOut=${isReByOut} isReload=$callbackPending source=${source} $lastRequestKey")
        // a pending 8584 message means a reload already ran within the last second
        if (handler?.hasMessages(8584).toBooleanNonNull()) return
        LogUtils.logd(logTag + " H5  onResume reloadUrl isReByOut=$isReByOut isReload=$callbackPending $lastRequestKey")
        if (callbackPending || isReByOut) {
            val msg = Message()
            msg.what = LOGIN_WHAT
            // An older check is removed, so the 15 s count restarts from this reload.
            handler?.removeMessages(LOGIN_WHAT)
            handler?.sendMessageDelayed(msg, 15000)
            handler?.sendEmptyMessageDelayed(8584, 1000)
            handler?.postDelayed({ reloadWebView() }, 500)
        }
    }


    private var storedJsCall: JsCallBean? = null

    private var pendingFailCall: JsCallBean? = null

    private var payCall: JsCallBean? = null

    /**
     * Returned by getUrlCallback; the bridge's openUrl passes it a URL with code 20.
     */
    var dataTransmitter: ((String, Int) -> Boolean)? = null

    private var marked: Boolean = false

    private var opened: Boolean = false

    private var refreshLayout: SmartRefreshLayout? = null

    private var contentView: View? = null

    private var dialogController: (() -> Unit)? = null

    /**
     * 响应js回调
     * @param jsCall 回调信息
     * @param callJsBean 返回消息原样返回信息
     * @param isSuccess true:成功
     * */
    fun respondJsCall(jsCall: JsCallBean?, callJsBean: CallJsBean?, isSuccess: Boolean, msgbean: List<MsgSaveNumBean>? = null) {
        // The envelope is {"code":"1" or "-1","message":…,"data":callJsBean}, with msgbean as data
        // when callJsBean is null. The success and failure messages are the same text, the class's
        // simple name, so the page can tell them apart only by code or by which callback runs.
        var jres: BaseResult<*>? = null
        if (callJsBean != null) {
            val jsResult = BaseResult<Any?>()
            if (isSuccess) {
                jsResult.code = "1"
                jsResult.message = PLAY_PAY_KEY
            } else {
                jsResult.code = "-1"
                jsResult.message = SHARE_KEY
            }
            jsResult.data = callJsBean
            jres = jsResult
        } else if (msgbean != null) {
            val jsResult = BaseResult<Any?>()
            if (isSuccess) {
                jsResult.code = "1"
                jsResult.message = PLAY_PAY_KEY
            } else {
                jsResult.code = "-1"
                jsResult.message = SHARE_KEY
            }
            jsResult.data = msgbean
            jres = jsResult
        }
        runJsCallback(isSuccess, jsCall, toJson(jres))
    }

    /** Told false when the page closes the screen and true when it shows its top layout. */
    var resultCallback: ((Boolean) -> Unit)? = null

    /** The share sheet of the page's share bean; its choice (1 friend, 2 moments, 3 none) answers the page. */
    private fun showShareChoice() {
        // Only 3 counts as failure, so a null type is answered as success with no share type.
        showShareDialog { type: Int? ->
            respondJsCall(extraJsCall, CallJsBean().apply { shareType = type?.toString() }, type != 3)
        }
    }

    /** The page shows or hides the host's bottom bar; the host gets code 60 with the params. */
    private fun toggleBottomBar(params: JsCallParamsBean?) {
        sourceCallback?.invoke(60, params)
    }

    /** The name most bridge helpers and the parts use for respondJsCall. */
    fun callJs(jsCall: JsCallBean?, callJsBean: CallJsBean?, isSuccess: Boolean) = respondJsCall(jsCall, callJsBean, isSuccess)


    /**
     * Picks successCb or failCb by isSuccess; nothing runs if jsCall or hostActivity is null, and the
     * call is posted to the UI thread.
     */
    fun runJsCallback(isSuccess: Boolean, jsCall: JsCallBean?, data: String?) {
        if (jsCall != null) {
            val url: String?
            if (isSuccess) {
                url = jsCall.successCb
            } else {
                url = jsCall.failCb
            }
            val jsFun1 = url
            // The callback name is read now on the calling thread, and the call runs on the UI
            // thread as WebView.loadUrl needs; with no activity attached the answer is dropped.
            hostActivity?.runOnUiThread { callJsFunction(jsFun1, data, this@BaseH5Fragment2) }
        }
    }


    /**
     * 以拼接好的json响应js回调
     * */
    fun runJsCallbackRaw(isSuccess: Boolean, jsCall: JsCallBean?, data: String) {
        if (jsCall != null) {
            val url: String?
            val json: String
            // Unlike respondJsCall, code is a JSON number here and data is pasted as given, e.g.
            // data [1,2] gives {"message":"BaseH5Fragment2","code":1,"data":[1,2]}.
            if (isSuccess) {
                url = jsCall.successCb
                json = "{\"message\":\"$PLAY_PAY_KEY\",\"code\":1,\"data\":$data}"
            } else {
                url = jsCall.failCb
                json = "{\"message\":\"$SHARE_KEY\",\"code\":-1,\"data\":$data}"
            }
            hostActivity?.runOnUiThread { callJsFunctionWithBean(jsCall, url, json, this@BaseH5Fragment2) }
        }
    }


    protected fun setPayCall(call: JsCallBean?) {
        payCall = call
    }


    /**
     * Stores into cachedJsCall, the same field wwyyAnswer fills.
     */
    protected fun setShareCall(call: JsCallBean?) {
        cachedJsCall = call
    }

    protected fun setCloseCall(call: JsCallBean?) {
       closeCall = call
    }

    protected fun setJsLoginCall(call: JsCallBean?) {
        jsLoginCallBean = call
    }


    fun setExtraCall(call: JsCallBean?) {
        extraJsCall = call
    }


    @JvmName("getLogTagFun")
    fun getLogTag(): String? {
        return logTag
    }


    /**
     * onDestroyView calls this with type 2; the base only logs.
     */
    open fun addObserverType(type: Int) {
        LogUtils.logd("addObserverType  $this")
    }


    private var interceptor: ((Int, JsCallParamsBean?) -> Boolean)? = null


    open fun getUrlCallback(): ((String, Int) -> Boolean)? {
        return dataTransmitter
    }


    /**
     * The host's channel for numeric codes: 0 open a URL (true means handled), 1 and 51 on load,
     * 60 and 61 bottom bar, 401 after a pay result, 700 scroll, 900, 910 and 920 page events.
     */
    fun setSourceCallback(interceptor: (Int, JsCallParamsBean?) -> Boolean) {
        this.interceptor = interceptor
    }

    fun getSourceCallback(): ((Int, JsCallParamsBean?) -> Boolean)? {
        return interceptor
    }


    @JvmName("setRootViewFun")
    fun setRootView(view: View?) {
        rootView = view
    }


    fun finishRefresh() {
        refreshLayout2?.finishRefresh()
    }


    /**
     * 移除遮罩
     */
    fun removeOverlay() {
        // errorContainer is cleared too, and the stored callback runs last, after the WebView is
        // visible again.
        contentView2?.let {
            webView?.setVisibility(View.VISIBLE)
            (hostActivity?.window?.decorView as? ViewGroup)?.removeView(it)
            errorContainer = null
            contentView2 = null
            dialogController2?.invoke()
        }
    }

    /**
     * Shows the close icon only when the WebView can go back and the bar is visible. Source 101
     * also shows its draft text only while the WebView cannot go back. Tab pages are left alone.
     */
    fun updateCloseIcon() {
        if (null != webView) {
            if (h5Param?.isTabPage?.toBooleanNonNull() == true) {// tabpage不响应
                // nothing
            } else {
                val canGoBack = webView!!.canGoBack()
                if (h5Param?.source == 101) {
                    navigationBar?.tvNavbarRight?.viewShow(!canGoBack)
                    if (navigationBar?.isVisiable().toBooleanNonNull() == true)
                        navigationBar?.setCloseIconVisible(canGoBack)
                } else {
                    if (navigationBar?.isVisiable().toBooleanNonNull() == true)
                        navigationBar?.setCloseIconVisible(canGoBack)
                }
            }
        }
    }


    /**
     * Backed by pageLoaded: set by setPageReady, and cleared before the POST and 1120 loads.
     */
    val isPageLoaded: Boolean get() { return pageLoaded }

    fun setPageReady(pageLoaded: Boolean) {
        this.pageLoaded = pageLoaded
    }


    protected fun setMarked(marked: Boolean) {
        this.marked = marked
    }


    protected fun isMarked(): Boolean {
        return marked
    }


    fun isOpened(): Boolean {
        return opened
    }


    override fun getLayout(): Int {
        return layoutId
    }


    /**
     * Runs on every onResume, limited by message 6698: while it is queued (300 ms), repeat calls
     * return at once. It resumes the WebView, reloads if a load is pending, answers the calls that
     * wait for the user's return, sends "focus", and reports the playing period.
     */
    override fun onRefreshData() {
        super.onRefreshData()
        LogUtils.logd("$logTag H5  onResume onPageVisible 1 soure=${h5Param?.source} ${h5Param?.url}")
        if (handler?.hasMessages(6698).toBooleanNonNull()) return
        handler?.sendEmptyMessageDelayed(6698, 300)
        LogUtils.logd("$logTag H5  onResume onPageVisible 2 soure=${h5Param?.source} ${h5Param?.url}")
        // On the Android 6 pool path, when the WebView reports a different owning fragment, a new
        // WebView is built and loaded here.
        if (WebPools.isAndroid6) {
            if (webView?.getFragment() != this) {
                if (webView?.getContext() is MutableContextWrapper) {
                    (webView?.getContext() as MutableContextWrapper).baseContext = activity
                    LogUtils.logd(WebPools6.TAG + " onResume  新建了 webview:" + (webView?.hashCode() ?: 0))
                    setFullScreen(false)
                    createWebView()
                    attachWebView()
                }
            }
        }
        webView?.onResume()
        if (isViewCreated)
            reloadOnResume(false, 2000)

        // secondJsCallBean is answered with success on every resume and is kept.
        secondJsCallBean?.let {
            respondJsCall(it, CallJsBean(), true)
        }
        pendingFailCall?.let {
            respondJsCall(it, CallJsBean(), false)
            pendingFailCall = null
        }
        failCall?.let {
            respondJsCall(it, CallJsBean(), false)
            failCall = null
        }
        // Answers the login call with whether the user is logged in now, then clears it.
        jsLoginCallBean?.let {
            respondJsCall(it, CallJsBean(), isLogin())
            jsLoginCallBean = null
            LogUtils.logd("$logTag wwyyLogin H5   onResume jsLoginCallBean=$jsLoginCallBean")
        }
        sendFocusMessage()

        // Source 4: a live-exit flag left in preferences shows a notice; the flag is committed
        // back to false first, so the notice shows once.
        if (h5Param?.source == 4 &&
            getSpf().getBoolean("spf_live_exit", false)
        ) {
            getSpf().putBoolean("spf_live_exit", false).commit()
            val dialog: BaseDialog = TitltDialog(
                "温馨提示", "直播中断，主持人暂时离开直播间", "知道了",
                onClickListener = {}
            )
            dialog.show(hostActivity?.supportFragmentManager)
        }
        if (!pendingTitle.isNullOrEmpty()) {
            setAppPermission(this, pendingTitle!!)
        }
        toReportState(currentJsCall, periodBean)
    }


    open fun onCoursePlayed(it: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {

    }

    fun refreshOnUiThread() {
        hostActivity?.runOnUiThread { clearWebHistory(this) }
    }

    fun setPendingTitle(title: String?) {
        pendingTitle = title
    }


    /**
     * Reads the screen arguments, installs the real Handler, and builds and loads the page for
     * non-tab screens. Tab pages are built here only once the main activity exists, and are loaded
     * in onFirstLoad.
     */
    protected override fun initView(inflater: View) {
        super.initView(inflater)
        // Touched here so the picker is registered before the fragment is created.
        mediaPickerLauncher
        val bundle = arguments
        h5Param = bundle?.getSerializable("intent_param") as? H5ParamBean
        // Each message first goes to handleMessage2 for subclasses, then by what: 5000 closes the
        // comment loading dialog, 1 closes the screens above the tab URL's path, 100 turns off
        // pull-to-refresh, 0 handles the Alipay result, and 4 is the white-screen check. Whats 20,
        // 8584 and 6698 are only markers read through hasMessages.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                handleMessage2(msg)
                val int = msg.what
                if (int == backPressCode) {
                    popComment?.popLoading?.dismissAllowingStateLoss()
                } else if (int == loadUrlWhat) {
                    // msg.obj is the URL string that wwyySwitchTab queued.
                    val path = Uri.parse(msg.obj as String).path
                    AppManager.finishActivitiesForTop(path)
                } else if (int == delayTime) {
                    disableRefresh()
                } else if (int == defaultTitleColor) {//支付完成回调
                    // The Alipay result map is parsed for its status: "9000" counts as success and
                    // marks the bean, so logPay records the payment; "6001" shows the cancel
                    // toast, and any other status the failure toast.
                    val paybean = msg.obj as JsPayStateBean
                    val payParams = PayParams(paybean.map)
                    payParams.parse()
                    val state = payParams.getResultStatus()
                    val result = CallJsBean()
                    result.orderNo = paybean.jsPaypay?.orderNo
                    result.tradeType = paybean.jsPaypay?.tradeType
                    // Once the activity is destroyed, nothing is toasted or answered.
                    if (hostActivity?.isDestroyed.toBooleanNonNull()) return

                    val msg: String
                    if (state == "6001") {
                        msg = getString(R.string.toast_pay_cancel)
                    } else if (state == "9000") {//支付成功
                        msg = getString(R.string.toast_pay_success)
                        paybean.isSuccess = true
                    } else {
                        msg = getString(R.string.toast_pay_falue)
                    }
                    logPay(
                        result.orderNo.getEmpty(),
                        paybean.jsPaypay?.price.getEmpty(),
                        paybean
                    )

                    if (msg.isNotEmpty()) {
                        toast(msg)
                    }
                    // Both the pay call and reportCall hear the result, with the order number and
                    // trade type as data.
                    respondJsCall(paybean.jsCallBean, result, state == "9000")
                    val rejsh = reportCall
                    respondJsCall(rejsh, result, state == "9000")
                } else if (int == LOGIN_WHAT) {//页面是否白屏
                    // Reached 15 s after a reload. If the page still has not finished, this is
                    // logged and the page reloaded once more.
                    if (isCallbackPending()) {
                        UpLogHelper.appLogWithDefaults("白屏出现，15s后刷新", "10001")
                        if (ApiH5.isDebug) toast("reloadUrl 白屏出现，15s后刷新")
                        getWebView()?.reload()
                    }
                }
            }
        }
        // A missing bgcolor becomes 0, which as a color int is fully transparent.
        bgColor = h5Param?.bgcolor.toIntOrZero()
        if (h5Param?.isTabPage?.toBooleanNonNull() == true) {
            if (BaseMainActivity.isCreated()) {
                if ((currentUrl.isNullOrEmpty()) && isViewCreated) {
                    createWebView()
                }
                if (h5Param?.isTabPage?.toBooleanNonNull() == false) {
                    attachWebView()
                }
            }
        } else {
            if (currentUrl.isNullOrEmpty() && isViewCreated) {
                createWebView()
            }
            attachWebView()
        }
    }


    private var successCall: JsCallBean? = null

    private var pageResultJsCall: JsCallBean? = null

    private val requestCode = 10000

    private var wechatJsCall: JsCallBean? = null


    /**
     * Routes each returned result to the page call waiting for it, by request code: 120 bind phone
     * (121 is success), 10000 the image picker, 1 the file chooser, 130 the think page and 140 the
     * answer page.
     */
    override fun onActivityResult(reqCode: Int, resCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resCode, data)
        LogUtils.logd(logTag + " onActivityResult requestCode=" + reqCode + "   resultCode=" + resCode + " ")
        if (reqCode == 120) {
            if (resCode == 121) {
                respondJsCall(activityResultJsCall, CallJsBean(), true)
            } else {
                respondJsCall(activityResultJsCall, CallJsBean(), false)
            }
            activityResultJsCall = null
        } else if (reqCode == requestCode && resCode == Activity.RESULT_OK) {
            // A picked image is handed over and the callback dropped, so the block below then
            // returns early.
            val pathUri: Uri? = data?.data
            Log.e("Tag", "Path:$pathUri")
            uploadMessage?.onReceiveValue(pathUri)
            uploadMessage = null
        }
        if (reqCode == requestCode) {
            if (null == uploadMessage) {
                return
            }
            // A cancelled picker returns null data; the WebView is told null, which ends its
            // pending choice.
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
            // fileChooserCallback waits from setFileChooserCallback; without one, nothing is
            // delivered.
            if (null == fileChooserCallback) {
                return
            }
            if (data == null) {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            } else {
                if (data.data != null) {
                    val result: Uri = data.data!!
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
                // A JavaScript object literal, not strict JSON: the unquoted message key works
                // because the text is pasted into a javascript: call. dataStr is inserted as it
                // is, and a missing result gives data null.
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


    /**
     * Stops all handler work first, so no delayed reload or check reaches the destroyed WebView;
     * the comment pop is closed after super.
     */
    override fun onDestroyView() {
        LogUtils.logd(logTag + " H5  onDestroyView")
        handler?.removeCallbacksAndMessages(null)
        handler = null
        addObserverType(2)
        webView?.destroy(0)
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
            // Login and logout both mark a pending load, so the next resume or focus reloads the
            // page. Only login answers the stored login call, with success.
            MessageEvent.MSG_LOGINOUT, MessageEvent.MSG_LOGIN -> {
                if (event.what == MessageEvent.MSG_LOGIN) {
                    LogUtils.logd(logTag + " wwyyLogin H5 " + "  event.what=MSG_LOGIN jsLoginCallBean=" + jsLoginCallBean + " " + lastRequestKey)
                    respondJsCall(jsLoginCallBean, CallJsBean(), true)
                    jsLoginCallBean = null
                } else {
                    LogUtils.logd(logTag + " wwyyLogin H5 " + "  event.what=MSG_LOGINOUT jsLoginCallBean=" + jsLoginCallBean + " " + lastRequestKey)
                }
                handler?.removeMessages(LOGIN_WHAT)
                callbackPending = true
            }
            // wechatJsCall comes from wwyyWechatLogin. State 3 logs in with the returned code and
            // then answers it, state 4 binds the account with no answer, and a message that is not
            // a WechatResp answers failure.
            MessageEvent.MSG_LOGIN_WECHAT -> {
                if (wechatJsCall != null) {
                    if (event.msg is WechatResp) {
                        val wechatResp = event.msg as WechatResp
                        when (toIntOrZero(wechatResp.state)) {
                            3 -> presenter?.loginByWechat(wechatResp.code) {
                                respondJsCall(getWechatJsCall(), CallJsBean(), true)
                            }
                            4 -> presenter?.bindWechat(wechatResp.code) {}
                        }
                    } else {
                        respondJsCall(wechatJsCall, CallJsBean(), false)
                    }
                }
            }
            MessageEvent.MSG_CHAT_ARRIVE -> {
                // A new consult message marks the app as in background, so the next MSG_APP_FRONT
                // also sends enterForeground, and tells the page "newConsultMessage".
                if (event.msg is MsgInfoBean && successCall != null) {
                    inBackground = true
                    val bean = BaseResult<Any>()
                    bean.message = "newConsultMessage"
                    val middleStr =
                        "{\"message\":\"newConsultMessage\",\"data\":${toJson(bean)}}"
                    LogUtils.logd("wwyyAppEventReceive newConsultMessage $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            // WeChat pay result: the page call is rebuilt from the state bean's exData, the
            // payment is logged, and both that call and jsCallW hear the result.
            MessageEvent.MSG_WECHAT_PAY -> {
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
                logPay(getEmpty(bean.orderNo), getEmpty(payBean?.price), payStateBean)

                respondJsCall(payJsCall, bean, payStateBean.isSuccess)
                respondJsCall(jsCallW, bean, payStateBean.isSuccess)
            }
            // Event 13 matters only on source 20, where it marks a pending load and asks for a
            // reload.
            13 -> {
                if (h5Param?.source == 20) {
                    callbackPending = true
                    reloadOnResume(false, 8000)
                }
            }
            // Answers the subscribe call once. On success it also passes the response and the
            // share bean's URL to presenter.sendSubscribe.
            MessageEvent.MSG_WECHAT_SUBCRIBE -> {
                if (shareJsCall != null) {
                    if (event.msg is WechatResp) {
                        val wechatResp = event.msg as WechatResp
                        val shareParams = shareJsCall?.params
                        val shareBean1 = if (shareParams != null) {
                            fromJson(shareParams, JsCallShareBean::class.java)
                        } else null
                        respondJsCall(shareJsCall, CallJsBean(), true)
                        presenter?.sendSubscribe(shareBean1?.url, wechatResp) {}
                    } else {
                        respondJsCall(shareJsCall, CallJsBean(), false)
                    }
                    shareJsCall = null
                }
            }
            // A string payload is wrapped as a success literal with the payload as data, for
            // appRightJsCall.
            MessageEvent.MSG_H5_EVENT -> {
                if (event.msg != null && event.msg is String) {
                    LogUtils.logd(" MSG_H5_EVENT " + this + "" + "  " + event.msg)
                    val middleStr = "{message:\"成功\",\"data\":${event.msg}}"
                    runJsCallback(true, appRightJsCall, middleStr)
                }
            }
            MessageEvent.MSG_H5_DRAFT_POST -> {
                if (h5Param?.source == 101) {
                    finishRefresh()
                }
            }
            // Event 300 steps back only when the stored router bean asked for APP_OPEN_TYPE 1, and
            // only once, since the bean is then cleared.
            300 -> {
                if (routerBean?.extra?.params?.APP_OPEN_TYPE == 1) {
                    routerBean = null
                    hostActivity?.runOnUiThread {
                        handleBackPress(this)
                    }
                }
            }
            // Events 450 and 890 only mark a pending load; the reload happens at the next resume
            // or focus.
            450, 890 -> callbackPending = true
            MessageEvent.MSG_LOGIN_CANCEL -> {
                respondJsCall(jsLoginCallBean, CallJsBean(), false)
                jsLoginCallBean = null
                LogUtils.logd(logTag + " wwyyLogin H5 " + "  event.what=MSG_LOGIN_CANCEL jsLoginCallBean=" + jsLoginCallBean)
            }
            // The events from here on notify the page listener registered by wwyyAppEventReceive
            // (successCall), each under its own message name; without a listener they are dropped.
            MessageEvent.MSG_APP_UPDATE_USERINFO -> {
                if (successCall != null) {
                    val bean = BaseResult<Any>()
                    bean.message = "updateUser"
                    val middleStr =
                        "{\"message\":\"updateUser\",\"data\":${toJson(bean)}}"
                    LogUtils.logd("wwyyAppEventReceive updateUser $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            // enterForeground goes out only after a background or chat event set inBackground.
            MessageEvent.MSG_APP_FRONT -> {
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
            MessageEvent.MSG_APP_BACKGROUND -> {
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
            MessageEvent.MSG_APP_EVENT_END -> {
                if (event.msg != null && event.msg is String) {
                    val middleStr =
                        "{message:\"play-end\",\"data\":${event.msg as String}}"
                    LogUtils.logd("wwyyAppEventReceive MSG_APP_EVENT_END $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            MessageEvent.MSG_APP_EVENT_END_REPORT -> {
                if (event.msg != null && event.msg is String) {
                    val middleStr =
                        "{message:\"report-play-end\",\"data\":${event.msg as String}}"
                    LogUtils.logd("wwyyAppEventReceive MSG_APP_EVENT_END_REPORT $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            MessageEvent.MSG_PRACTICE_FINISH -> {
                if (event.msg is JsPracticeBean) {
                    val bean = event.msg as JsPracticeBean
                    val middleStr = "{message:\"${bean.name}\",\"data\":${toJson(bean)}}"
                    LogUtils.logd("wwyyAppEventReceive MSG_PRACTICE_FINISH $middleStr")
                    runJsCallback(true, successCall, middleStr)
                }
            }
            // Sent on every user-info change; with no listener registered, runJsCallback drops it.
            MessageEvent.MSG_UPDATE_USERINFO -> {
                val bean = BaseResult<Any>()
                bean.message = "setting-my-data"
                val middleStr =
                    "{\"message\":\"setting-my-data\",\"data\":${toJson(bean)}}"
                LogUtils.logd("wwyyAppEventReceive MSG_APP_EVENT_END $middleStr")
                runJsCallback(true, successCall, middleStr)
            }
        }

    }



    /**
     * The WebView is paused only when the login provider reports no logged-in user; otherwise it
     * keeps running after the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        if (!ARouterUtil.getALiLoginProvider()?.isLoggedIn().toBooleanNonNull()) {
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
            isPageVisible = false
            hostActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    fun dispatchTouch(ev: MotionEvent?) {

    }



    /**
     * Returns the fullScreen flag, which serves as the "first load reported" marker in
     * onRequestSuccess and showTopLayout.
     */
    open fun isLoaded2(): Boolean {
        return fullScreen
    }


    /**
     * Subclasses classify navigation URLs for shouldOverrideUrl: -1 means unknown and 40 means
     * consumed.
     */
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


    /**
     * Also ends the in-place navigation mode that a pull-to-refresh started (checkGoNext).
     */
    fun disableRefresh() {
        checkGoNext = false
        refreshLayout2?.setEnableRefresh(false)
    }


    /**
     * Returns false when it has just dismissed a showing popup and true when there was none, so
     * callers read false as "consumed".
     */
    fun closePopupWindow(): Boolean {
        return if (popupWindow != null && popupWindow!!.isShowing!!.toBooleanNonNull()) {
            popupWindow?.dismiss()
            false
        } else {
            true
        }
    }


    /**
     * Decorates and loads pageUrl in the current WebView; null is ignored, and currentUrl is not
     * updated.
     */
    fun loadPageUrl(pageUrl: String?) {
        if (pageUrl != null) {
            val url = decorateUrl(pageUrl)
            webView?.loadUrl(url)
            LogUtils.logd("loadUrl checkToMain$url")
        }
    }


    fun setPopupWindow(popupWindow: BasePopupWindow?) {
        this.popupWindow = popupWindow
    }


    open var shareCallback: (Any) -> Boolean = { false }

    private var shareCall: JsCallBean? = null

    private var playRecordCall: JsCallBean? = null


    /**
     * call bi 状态返回
     */
    private var reportCall: JsCallBean? = null

    /**
     * Play-service observer. Pause stores the period and reports it to reportCall, success passes
     * the course details to onCoursePlayed, release and destroy forget the period, and each minute
     * event sends reportPlayRecord to playRecordCall. Anything that is not a MessageEvent is
     * ignored.
     */
    override fun update(o: java.util.Observable?, arg: Any?) {
        if (arg == null || arg !is MessageEvent) return
        when (arg.what) {
            MessageEvent.MSG_OB_PLAY_PAUSE -> {
                if (arg.msg is VoiceStateBean && (arg.msg as VoiceStateBean).periodBean != null) {
                    periodBean = (arg.msg as VoiceStateBean).periodBean
                }
                LogUtils.logd("toReportState MSG_OB_PLAY_PAUSE " + periodBean)
                toReportState(reportCall, periodBean)
            }
            MessageEvent.MSG_OB_PLAY_SCCESS -> {
                if (arg.msg is VoiceSuccessBean) {
                    val voiceSuccessBean: VoiceSuccessBean? = arg.msg as VoiceSuccessBean
                    onCoursePlayed(
                        voiceSuccessBean?.courseDetailBean,
                        voiceSuccessBean?.lastPlay,
                        voiceSuccessBean?.byBuy ?: false
                    )
                }
            }
            MessageEvent.MSG_SP_DETORY, MessageEvent.MSG_OB_PLAY_RELEASE -> {
            periodBean = null
            LogUtils.logd("toReportState MSG_OB_PLAY_RELEASE $periodBean")
        }
            MessageEvent.MSG_OB_PLAY_MINU -> {
            if (arg.msg is VoiceStateBean) {
                val voiceStateBean: VoiceStateBean? = arg.msg as VoiceStateBean
                if (voiceStateBean?.periodBean != null) {
                    periodBean = voiceStateBean.periodBean
                    val baseResult = BaseResult<PeriodBaseBean>()

                    baseResult.message = "reportPlayRecord"
                    baseResult.data = periodBean

                    // The envelope is built by hand; the inner BaseResult repeats the message
                    // name.
                    val jsonString: String = "{\"message\":\"reportPlayRecord\",\"data\":" + baseResult.toJson() + "}"
                    LogUtils.logd("wwyyAppEventReceive reportPlayRecord $jsonString")
                    runJsCallback(true, playRecordCall, jsonString)
                }
            }
        }
        }
    }


    fun getContentView(): View? {
        return rootView
    }


    protected fun setRightJsCall(jsCallBean: JsCallBean?) {
        this.jsCallBean = jsCallBean
    }


    fun getPageTitle(): String? {
        return lastRequestKey
    }


    /**
     * For a successful pay, records it with the log helper, MobclickAgent and the attribution
     * helpers, with amount = price / 100, e.g. "1990" gives "19.9". When MQTT is not connected,
     * the user info is fetched again. The host hears code 401 after every pay result, success or
     * not.
     */
    fun logPay(orderid: String, price: String, jsPayStateBean: JsPayStateBean?) {
        if (jsPayStateBean?.isSuccess == true) {
            val map = HashMap<String, String>()
            val userInfoBean = UserInfoCache.getCachedUser()
            map["userid"] = userInfoBean?.userKey.getEmpty()
            map["orderid"] = orderid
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
            ARouterUtil.getWzhProvider()?.miLog("APP_PAY", price)
            logBaiduAction("purchase_money", price, "PURCHASE")
            if (ARouterUtil.getMqttProvider()?.isMqttConnected() != true) {
                presenter?.userinfo()
            }
        }
        sourceCallback?.invoke(401,null)

    }


    fun setPublicPostConnection(shareCall: JsCallBean?) {
        this.shareCall = shareCall
    }


    fun getPageState(): Int {
        return currentCode
    }


    /**
     * Starts at defaultFlag, which reads successCode (0).
     */
    private var recordFlag = defaultFlag

    /**
     * Returns true when the back press is consumed. Before the page's URL is loaded it is always
     * consumed; an open popup is closed first; otherwise the web view steps back after
     * reloadPage(). A destroyed activity never consumes it.
     */
    fun handleBackPressed(): Boolean {
        //处理点击返回键
        return if (activity?.isDestroyed == true) {
            false
        } else if (hasLoadedUrl) {
            if (contentView2 != null) {
                removeOverlay()
                true
            } else if (!closePopupWindow()) {
                // closePopupWindow returns false after dismissing a showing popup, so reaching
                // this point means one was just closed.
                true
            } else {
                if (webView?.canGoBack() == true) {
                    // The current page is reloaded before stepping back; back() then reports
                    // whether the WebView moved.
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





    @JvmName("setPageUrlFun")
    fun setPageUrl(url: String?) {
        pageUrl = url
    }


    /**
     * Called before the base handling for every Handler message.
     */
    open fun handleMessage2(msg: Message) {}



    private var isShare = false


    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    /** The pager may turn while the page's web view has overscrolled sideways (setHidden, from onOverScrolled). */
    fun canPagerSwipe() = hidden


    /**
     * Subclasses build the WebView for realUri. refresh calls this each time and keeps the result
     * in webView.
     */
    abstract fun createWebView(realUri: String, mActivity: FragmentActivity?): H5WebView


    protected var isDarkMode3 = false

    private var mRequestCode = 0

    private lateinit var disposable:Lazy<CompositeDisposable?>



    var sourceCallback: ((Int, JsCallParamsBean?) -> Boolean)?
        // The same callback that setSourceCallback stores; the bridge reads it under this name.
        @JvmName("sourceCallbackValue") get() = interceptor
        @JvmName("sourceCallbackAssign") set(value) {
            interceptor = value
        }

    private var isLoaded2: Boolean = false

    private var messageCode: String? = null

    private var nightModeCall: JsCallBean? = null

    private var viewAppearCall: JsCallBean? = null

    /**
     * Message what (1) of the tab-switch cleanup, which wwyySwitchTab posts 500 ms ahead.
     */
    val loadUrlWhat = 1

    private var loadCount = 0

    private val openPageWhat = 2

    private val javaScriptInterface by lazy { BaseJavaScriptinterface() }


    open inner class BaseJavaScriptinterface {

        /**
         * 阿里认证
         */
        private fun startAliVerify(jsCallBean: JsCallBean?) {
            ARouterUtil.getLoginByALiProvider()?.startVerify(jsCallBean)
        }


        private fun openNotifySetting() {
            activity?.openNotify()
        }


        private fun openMainPage() {
            ARouterUtil.openMain()
        }


        private fun reopenNotifySetting() {
            activity?.openNotify()
        }


        /**
         * ARouter跳转App原生页面
         */
        private fun handleARouter(jsCallBean: JsCallBean?) {
            aRouterBean = jsCallBean?.params?.fromJson(ARouterBean::class.java)
            // The host hears code 1 before the native page opens.
            sourceCallback?.invoke(1, null)
            byARouter(activity, aRouterBean)
            if (aRouterBean?.extra?.params?.url == "publishthink") {
                // The think page answers through request 130 when it is published.
                pageResultJsCall = jsCallBean
            } else {
                respondJsCall(jsCallBean, aRouterBean?.extra, true)
            }
        }


        /**
         * 打开网页，背景色解析失败时用 -1
         */
        private fun openUrlWeb(paramsBean: JsCallParamsBean?) {
            if (sourceCallback?.invoke(0, paramsBean) != true) {
                val bgcolor = paramsBean?.bgcolor
                val parseColor = if (!bgcolor.isNullOrEmpty()) {
                    try {
                        Color.parseColor(paramsBean?.bgcolor)
                    } catch (e: Exception) {
                        -1
                    }
                } else {
                    -1
                }
                // A bad or missing bgcolor gives -1, which as an ARGB int is opaque white; mode
                // "dialog" opens the page as a dialog.
                paramsBean?.url?.jumpUrlWeb(activity, mode = paramsBean?.mode == "dialog", bgcolor = parseColor)
            }
        }


        /**
         * 复制标题后打开应用
         */
        private fun copyAndOpenApp(shareBean: JsCallShareBean?, jsCallBean: JsCallBean?) {
            SystemUtil.copy(shareBean?.title.getEmpty())
            // startAliAuth runs with the activity, and the page is answered with success without
            // waiting for it.
            activity?.let { ARouterUtil.getLoginByALiProvider()?.startAliAuth(it) }
            respondJsCall(jsCallBean, CallJsBean(), true)
        }


        /**
         * Uses the shared companion paySuccessBean that wwyyPaySuccessNotice has just set: it
         * posts MSG_PAY_SUCCESS_NOTICE and calls the onPaySuccess hook.
         */
        private fun notifyPaySuccess() {
            eventPost(MessageEvent.MSG_PAY_SUCCESS_NOTICE, paySuccessBean)
            onPaySuccess(paySuccessBean)
        }


        /**
         * 创建图片浏览器支持，预览+保存
         */
        private fun showPhotoBrowser(photoBean: JsCallPhotoBrowserBean?) {
            if (popupWindow != null) {
                popupWindow = null
            }
            popupWindow = createPhoto(activity!!, photoBean ?: return) { }
        }


        /**
         * 有问题 id 时打开问题页，否则打开发布页
         */
        private fun openQuestion(questionBean: ARouterParamBean?) {
            if (!questionBean?.questionId.isNullOrEmpty()) {
                ARouterUtil.getCommunityProvider()?.getQuestionDetail(activity!!, questionBean!!)
            } else {
                val bean = PostTagBean()
                bean.textCount = questionBean?.textCount
                bean.topicId = questionBean?.topicId
                bean.placeholder = questionBean?.placeholder
                bean.action = questionBean?.action
                // The think page opens for result 130, which onActivityResult passes to
                // pageResultJsCall.
                ARouterUtil.openThink(activity!!, bean.toJson(), 130)
            }
        }


        /**
         * Answers with the Boolean that saveImg reports; with no URL nothing is saved and no
         * answer is sent.
         */
        private fun savePicture(shareBean: JsCallShareBean?, jsCallBean: JsCallBean?) {
            shareBean?.url?.saveImg(activity) { respondJsCall(jsCallBean, CallJsBean(), it) }
        }


        /**
         * 左右按钮处理,调用后才显示
         */
        private fun showAppRight(appRightParams: JsCallParamsBean?, appRightRouter: ARouterBean?, appRight: JsCallBean?) {
            // The nav bar text or icon and, in a TitleActivity, its share button both open
            // appRightRouter and answer the page with click="1"; every tap answers again.
            val view: TextView? = navigationBar?.tvNavbarRight
            setAppRightOnActivity(view, navigationBar?.rightBtnView, appRightParams) {
                byARouter(activity, appRightRouter)
                respondJsCall(appRight, CallJsBean().apply { click = "1" }, true)
            }
            if (activity is TitleActivity<*>) {
                (activity as TitleActivity<*>).onShareShow(appRightParams) {
                    byARouter(activity, appRightRouter)
                    respondJsCall(appRight, CallJsBean().apply { click = "1" }, true)
                }
            }
        }


        private fun setCalendarRemind(wechatSubscribe: Any?, jsCallBean: JsCallBean?) {
            // With the calendar permissions the reminder is written; the page hears whether it was.
            val request = CalendarRemindPermission(this@BaseH5Fragment2, objectRef(wechatSubscribe as? JsCallParamsBean), objectRef(jsCallBean))
            // Permission request 12 shows the reason text first; a non-null tip result goes to the
            // request.
            activity?.showTipPermission(12, "为您自动同步日程计划，及时接收提醒，避免错过") { tip ->
                tip?.let { request.invoke(it) }
            }
        }



        /** 切换黑暗模式，并同步导航栏颜色 */
        private fun applyDarkMode(jsCallShareBean: JsCallParamsBean?) {
            if (hostActivity is WanActivity<*>) {
                (hostActivity as WanActivity<*>).setDarkMode(jsCallShareBean)
                // The last scroll position (pageIndex) is sent again with code 700 after the theme
                // switch.
                getSourceCallback()?.invoke(700, JsCallParamsBean().apply {
                    scrollY = pageIndex
                })
            }
            // type true means night: a night background with 80% white title and icons. Otherwise
            // the normal title colors return and the color filters are removed.
            if (jsCallShareBean?.type.toBooleanNonNull()) {
                // 黑暗模式
                setBackgroundTransparent(hostActivity!!.colorRes(R.color.night_bg))
                getNavigationBar()?.setTitileColor(R.color.alpha_80_white)
                getNavigationBar()?.getRightBtnView()?.setColorFilter(hostActivity!!.colorRes(R.color.alpha_80_white))
                getNavigationBar()?.getBackView()?.setColorFilter(hostActivity!!.colorRes(R.color.alpha_80_white))
                getNavigationBar()?.getNavBarClose()?.setColorFilter(hostActivity!!.colorRes(R.color.alpha_80_white))
                getNavigationBar()?.getTvNavbarRight()?.setTextColor(hostActivity!!.colorRes(R.color.alpha_80_white))
            } else {
                // 正常模式
                setBackgroundTransparent(hostActivity!!.colorRes(R.color.color_title_bg))
                getNavigationBar()?.setTitileColor(R.color.color_title)
                getNavigationBar()?.getRightBtnView()?.clearColorFilter()
                getNavigationBar()?.getBackView()?.clearColorFilter()
                getNavigationBar()?.getNavBarClose()?.clearColorFilter()
                getNavigationBar()?.getTvNavbarRight()?.setTextColor(hostActivity!!.colorRes(R.color.text_main))
            }
        }


        /** 按 H5 参数显示或隐藏导航栏和顶部栏，来源 60 和 6 不显示 */
        private fun updateNavigationBar(paramsBean: JsCallParamsBean?) {
            // banTitle blocks the page's "show"/"hide" action, and banTopBar blocks its type 1/0
            // for the status-bar spacer. Type 0 hides the spacer for every source.
            if (!getH5Param()?.banTitle.toBooleanNonNull()) {
                when (paramsBean?.action) {
                    "hide" -> {
                        if (getNavigationBar()?.isVisiable().toBooleanNonNull()) {
                            getNavigationBar()?.viewGone()
                        }
                    }
                    "show" -> {
                        if (!getNavigationBar()?.isVisiable().toBooleanNonNull()) {
                            if (getH5Param()?.source != 60 && getH5Param()?.source != 6) {
                                getNavigationBar()?.viewVisible()
                            }
                        }
                        if (getH5Param()?.source != 60 && getH5Param()?.source != 6) {
                            binding?.stateView?.viewVisible()
                        }
                    }
                }
            }
            if (!getH5Param()?.banTopBar.toBooleanNonNull()) {
                if (paramsBean?.type == 1) {
                    if (getH5Param()?.source != 60 && getH5Param()?.source != 6) {
                        binding?.stateView?.viewVisible()
                    }
                } else if (paramsBean?.type == 0) {
                    binding?.stateView?.viewGone()
                }
            }
            updateCloseIcon()
        }


        /** 设置状态栏字体颜色，并把状态栏高度回传给 H5 */
        private fun updateStatusBar(paramsBean: JsCallParamsBean?, jsCallBean: JsCallBean?) {
            // Any textcolor other than 0, null included, gives dark status-bar text.
            if (paramsBean?.textcolor != 0) {
                hostActivity?.let {
                    ImmersionBar.with(it, false)!!.apply {
                        statusBarDarkFont(true)
                        init()
                    }
                }
            } else {
                hostActivity?.let {
                    ImmersionBar.with(it, false)!!.apply {
                        statusBarDarkFont(false)
                        init()
                    }
                }
            }
            val callJsBean = CallJsBean()
            hostActivity?.let {
                // The status bar height is returned after px2dip, e.g. 72 px at density 3 gives
                // 24.
                callJsBean.height = it.px2dip(getStatusBarHeight(it)).toInt()
                LogUtils.logd("wwyySetStatusBar ${callJsBean.height}")
            }
            respondJsCall(jsCallBean, callJsBean, true)
        }


        /** 未配置标题时使用 H5 传入的标题 */
        private fun updateTitle(title: String?, s: String) {
            LogUtils.logd("wwyySetTitle mStateFullscreen=${getH5Param()?.immersive} title=${title} isTabPage=${getH5Param()?.isTabPage.toBooleanNonNull()} soure=${getH5Param()?.source}) s=${s}")
            // Source 90 pages and screens opened with a title keep their own title. The others
            // also get the back arrow, except tab pages.
            if (getH5Param()?.title.isNullOrEmpty() && getH5Param()?.source != 90) {
                LogUtils.logd("wwyySetTitle FULL_SCEEN_TITLE 1 ")
                if (getH5Param()?.isTabPage.toBooleanNonNull()) {
                    getNavigationBar()?.hideBack()
                } else {
                    getNavigationBar()?.showBack()
                }
                getNavigationBar()?.setTitle(title)
            }
        }


        private fun openUrl(s: String) {
            // Hands the URL to getUrlCallback (dataTransmitter) with code 20.
            getUrlCallback()?.invoke(s, 20)
        }


        private fun openRoutePage() {
            ARouterUtil.openPage(4)
        }


        /**
         * 分享
         */
        private fun applyShare(shareBean: JsCallShareBean) {
            // Type 0 puts a share icon on the right that opens the choice sheet. Type 3 shares at
            // once: an empty actionType, or one starting with 1, gives shareType "1", anything
            // else "2". Other types open the sheet now.
            when (shareBean.type.toIntOrZero()) {
                0 -> {
                    setRightButton(R.mipmap.ic_share) {
                        showShareChoice()
                    }
                }
                3 -> {
                    val accelerated = shareBean.actionType.isNullOrEmpty() || shareBean.actionType?.get(0) == 1
                    showShareType(accelerated)
                }
                else -> {
                    showShareChoice()
                }
            }
        }


        private fun requestWechatSubscribe(wechatSubscribe: JsCallShareBean?) {
            // Starts the subscription auth with the page's scene; the result arrives as
            // MSG_WECHAT_SUBCRIBE.
            ARouterUtil.getLoginByALiProvider()?.toWechatSubscribeByAuth(wechatSubscribe?.scene.getEmpty())
        }


        /**
         *小程序跳转下载链接,参数为链接
         */
        private fun downloadApk(url: String?) {
            toast("正在下载，留意安装")
            DownHelper.downloadApk(
                APPVersionBean().apply {
                    loadUrl = url
                },
                true
            )
        }


        /** 添加桌面小组件，结果固定回传 "0" */
        private fun addDeskWidget(jsCallShareBean: JsCallAppWidgetBean?, jsCallBean: JsCallBean?) {
            val hostActivity = hostActivity ?: return
            // Each type maps to one widget class, and unknown types install nothing. studyRecord
            // picks one of its two classes by theme "1".
            val added = when (jsCallShareBean?.type) {
                "meditation" -> ARouterUtil.getWzhProvider()?.installAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation", hostActivity
                ).toBooleanNonNull()
                "pet" -> ARouterUtil.getWzhProvider()?.installAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetFarm", hostActivity
                ).toBooleanNonNull()
                "diary" -> ARouterUtil.getWzhProvider()?.installAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetDiary", hostActivity
                ).toBooleanNonNull()
                "library" -> ARouterUtil.getWzhProvider()?.installAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetBook", hostActivity
                ).toBooleanNonNull()
                "studyRecord" -> if (jsCallShareBean?.theme == "1") {
                    ARouterUtil.getWzhProvider()?.installAppWidget(
                        "com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnV", hostActivity
                    ).toBooleanNonNull()
                } else {
                    ARouterUtil.getWzhProvider()?.installAppWidget(
                        "com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnL", hostActivity
                    ).toBooleanNonNull()
                }
                else -> false
            }
            LogUtils.logd("wwyyAddAppWidget result=$added")
            respondJsCall(jsCallBean, CallJsBean().apply {
                result = "0"
            }, true)
        }


        /** 申请日历权限后添加日程 */
        private fun requestPhoneCalendar(wechatSubscribe: Any?, jsCallBean: JsCallBean?) {
            hostActivity?.let {
                it.showTipPermission(12, "为您自动同步日程计划，及时接收提醒，避免错过",
                    AddPhoneCalendarRequest(this@BaseH5Fragment2, objectRef(wechatSubscribe as? JsCallParamsBean), objectRef(jsCallBean)))
            }
        }


        private fun openPostTag(postTagBean: Any?) {
            // Opens the answer page for result 140, which onActivityResult passes to cachedJsCall.
            ARouterUtil.openQuestion(hostActivity!!, postTagBean.toJson(), 140)
        }


        /**
         * duration is in seconds: "3" shows the toast for 3000 ms, while 0, a negative or a
         * missing value shows it for 2000 ms.
         */
        private fun showDurationToast(bean: JsCallParamsBean?) {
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
            // One type: 1 on API 23+ answers success when already whitelisted and isCheck is set,
            // asks again when isCheck is not set, and answers success with type 1 when not
            // whitelisted; below API 23 it answers failure. 2 opens the vendor settings with no
            // answer. Two or more types on API 23+ act like type 1 without the isCheck answer.
            if (size == 1) {
                val type = list?.firstOrNull()
                if (type == 1) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (SystemUtil.isIgnoringBatteryOptimizations()) {
                            if (jsParamBean?.isCheck.toBooleanNonNull()) {
                                respondJsCall(jsCallBean, CallJsBean(), true)
                            } else {
                                SystemUtil.requestIgnoreBatteryOptimizations()
                            }
                        } else {
                            respondJsCall(jsCallBean, CallJsBean().apply { this.type = 1 }, true)
                        }
                    } else {
                        respondJsCall(jsCallBean, CallJsBean(), false)
                    }
                } else if (type == 2) {
                    SystemUtil.requestIgnoreBatteryOptimizationsByPhone()
                }
            } else if (size >= 2 && Build.VERSION.SDK_INT >= 23) {
                if (SystemUtil.isIgnoringBatteryOptimizations()) {
                    SystemUtil.requestIgnoreBatteryOptimizations()
                } else {
                    respondJsCall(jsCallBean, CallJsBean().apply { this.type = 1 }, true)
                }
            }
        }


        /**
         * Users of type "97" without a mobile number get a notice dialog and nothing else, so the
         * page call stays unanswered. Everyone else goes to the bind-phone page for result 120.
         */
        private fun bindMobile() {
            val userInfo = UserInfoCache.getCachedUser()
            if (userInfo?.userType == "97") {
                if (userInfo?.mobile.isNullOrEmpty()) {
                    val dialog = TitltDialog(
                        "\u6e29\u99a8\u63d0\u793a",
                        "\u5f53\u524d\u8d26\u53f7\u6682\u65e0\u7ed1\u5b9a\u624b\u673a\u53f7\uff0c\u6839\u636e\u76f8\u5173\u89c4\u5b9a\uff0c\u65e0\u6cd5\u53c2\u4e0e\u793e\u533a\u4e92\u52a8",
                        "\u77e5\u9053\u4e86"
                    ) {}
                    dialog.show(hostActivity?.supportFragmentManager)
                    return
                }
            }
            // This throws if hostActivity is null here.
            ARouterUtil.openBindPhone(hostActivity!!, 120)
        }


        private fun navigatePage() {
            ARouterUtil.navigate(3)
        }


        /**
         * Registers the call with the router config in mode 1; a null call or activity returns
         * early.
         */
        private fun monitorDarkMode(monitorDarkModeCallBean: JsCallBean?) {
            ARouterUtil.getRouterConfig()?.handleDarkModeCall(1, monitorDarkModeCallBean ?: return, hostActivity ?: return)
        }


        /**
         * Answers at once with showState from the router config in mode 2, or null when no
         * activity is attached.
         */
        private fun callDarkModeState(monitorDarkModeCallBean: JsCallBean?) {
            respondJsCall(monitorDarkModeCallBean, CallJsBean().apply {
                showState = hostActivity?.let { a -> monitorDarkModeCallBean?.let { ARouterUtil.getRouterConfig()?.handleDarkModeCall(2, it, a) } }
            }, true)
        }


        /**
         * With both calendar permissions, the page gets the event state from CalendarReminderUtils
         * and the event id; without them, data "0". Both cases answer success.
         */
        private fun checkCalendar(wechatSubscribe: JsCallParamsBean?, jsCallBean: JsCallBean?) {
            if (hasPermission("android.permission.READ_CALENDAR") &&
                hasPermission("android.permission.WRITE_CALENDAR")
            ) {
                val eventState = CalendarReminderUtils.checkCalendarEvent(hostActivity, wechatSubscribe)
                respondJsCall(jsCallBean, CallJsBean().apply {
                    data = eventState.toString()
                    id = wechatSubscribe?.id
                }, true)
            } else {
                respondJsCall(jsCallBean, CallJsBean().apply {
                    data = "0"
                    id = wechatSubscribe?.id
                }, true)
            }
        }


        /**
         * Tells resultCallback false before finishing the activity.
         */
        private fun finishPage() {
            resultCallback?.invoke(false)
            hostActivity?.finish()
        }


        private fun dispatchJsCall(jsCallBean: JsCallBean) {
            showPopComment(jsCallBean)
        }


        /**
         * Copies params.title; a parse exception answers failure instead.
         */
        private fun copyText(jsCallBean: JsCallBean) {
            try {
                val bean = fromJson(jsCallBean.params, JsCallParamsBean::class.java)
                SystemUtil.copy(bean?.title.getEmpty())
                respondJsCall(jsCallBean, CallJsBean(), true)
            } catch (e: Exception) {
                respondJsCall(jsCallBean, CallJsBean(), false)
                e.printStackTrace()
            }
        }


        /**
         * Shows the bar and tells resultCallback true. The first time, it also sends code 51 and
         * sets the fullScreen flag, as onRequestSuccess does.
         */
        private fun showTopLayout() {
            binding?.navbar?.viewVisible()
            resultCallback?.invoke(true)
            if (!isLoaded2()) {
                sourceCallback?.invoke(51, null)
                setFullScreen(true)
            }
        }


        /**
         * Needs an order number. businessType falls back to 8 when toBooleanNonNull says it is not
         * set. After the chat opens, every stored unread counter for that order is removed.
         */
        private fun openOrderDetail(jsCallParamsBean: JsCallParamsBean) {
            if (jsCallParamsBean.orderNo != null) {
                val bean = OrderInfoBean()
                bean.orderNo = jsCallParamsBean.orderNo
                if (!jsCallParamsBean.businessType.toBooleanNonNull()) {
                    jsCallParamsBean.businessType = 8
                }
                bean.businessType = jsCallParamsBean.businessType
                ARouterUtil.openChat(bean)
                // Drop the stored unread counters of this order
                val list = BoxManager.getMsgSaveNumBox()?.all
                if (list != null) {
                    for (item in list) {
                        if (item.orderNo == jsCallParamsBean.orderNo) {
                            BoxManager.getMsgSaveNumBox()?.remove(item)
                        }
                    }
                }
            }
        }


        private fun moveToBack() {
            hostActivity?.moveTaskToBack(true)
        }


        /**
         * Tries, in order, the WebView's own history, goBackHandler, then the activity's
         * left-finish or a synthetic back key. The page is answered with success each time, unless
         * the activity is already destroyed.
         */
        private fun goBack(jsCallBean: JsCallBean) {
            if (!hostActivity?.isDestroyed.toBooleanNonNull()) {
                if (webView?.back() != true && getInterceptor()?.invoke(jsCallBean) != true) {
                    if (hostActivity is WanActivity<*>) {
                        (hostActivity as WanActivity<*>).onLeftFinish()
                    } else {
                        // Simulate a released back key
                        val event = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
                        hostActivity?.dispatchKeyEvent(event)
                    }
                }
                respondJsCall(jsCallBean, CallJsBean(), true)
            } else {
                respondJsCall(jsCallBean, CallJsBean(), false)
            }
        }


        /**
         * Known eventNames: 920, 910 and 900 go to the host, and the others post app events,
         * refresh user or order data, or drive the pet tasks; each answers success. An unknown
         * name gets no answer.
         */
        private fun postH5Event(jsCallShareBean: JsCallParamsBean?, jsCallBean: JsCallBean?) {
            when (jsCallShareBean?.eventName) {
                "searchFinishResult" -> {
                    sourceCallback?.invoke(920, jsCallShareBean)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "audioNewbieTaskFinish" -> {
                    eventPost(MessageEvent.MSG_TO_REFRESH_BOOK_FINISH, jsCallShareBean)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "webviewPageReady" -> {
                    sourceCallback?.invoke(910, jsCallShareBean)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "searchSetKeyword" -> {
                    sourceCallback?.invoke(900, jsCallShareBean)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "updateUserInfo" -> {
                    presenter?.userinfo(false)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "updateOrderInfo" -> {
                    eventPost(MessageEvent.MSG_UPDATE_ORDER)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "mobileBindOrChange" -> {
                    presenter?.userinfo(false)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "petTaskStart" -> {
                    ARouterUtil.getWzhProvider()?.startTask("")
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "audioNewbieJoin" -> {
                    eventPost(MessageEvent.MSG_TO_REFRESH_BOOK)
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "petTaskFinish" -> {
                    ARouterUtil.getWzhProvider()?.finishTask(jsCallShareBean?.taskType.getEmpty())
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                "petTaskEnd" -> {
                    ARouterUtil.getWzhProvider()?.pauseTask(jsCallShareBean?.taskType.getEmpty())
                    respondJsCall(jsCallBean, CallJsBean(), true)
                }
                else -> {
                }
            }
        }


        private fun setAccelerated(jsCallBean: JsCallBean) {
            // isAccelerated true picks the hardware layer; false or missing picks software.
            val bean = fromJson(jsCallBean.params, JsCallParamsBean::class.java)
            setLayerType(bean?.isAccelerated.toBooleanNonNull())
        }


        private fun handleJson(s: String) {
            handleLocalData(s)
        }


        /**
         * lock 0 releases keep-screen-on, any other number sets it on both the view and the
         * window, and a missing lock changes nothing. The page is always answered with success.
         */
        private fun setScreenLock(s: String) {
            val bean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val paramsBean = fromJson(bean.params, JsCallParamsBean::class.java)
            val lock = paramsBean?.lock
            if (lock != null) {
                if (lock == 0) {
                    view?.keepScreenOn = false
                    hostActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    view?.keepScreenOn = true
                    hostActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            respondJsCall(bean, CallJsBean(), true)
        }



        /**
         * Answers success or failure by the stored spf_accept_msg preference, which counts as true
         * when never set.
         */
        @JavascriptInterface
        fun appCheckRemoteNotification(str: String) {
            val bean = GsonUtil.fromJson(str, JsCallBean::class.java)
            val acceptMsg = getSpf().getBoolean("spf_accept_msg", true)
            respondJsCall(bean, CallJsBean(), acceptMsg)
        }


        /**
         * Starts the APK download for params.url on the UI thread; the page is not answered.
         */
        @JavascriptInterface
        fun wwyyAPPUpdate(str: String) {
            LogUtils.logd("wwyyAPPUpdate $logTag  $str")
            val bean =
                str.fromJson(JsCallBean::class.java)
            val jsParams =
                bean?.params.fromJson(JsCallParamsBean::class.java)
            val url = jsParams?.url
            // Only a page of the app's own web host may start an update download.
            if (!isAppOrigin(pageUrl)) return
            hostActivity?.runOnUiThread {
                downloadApk(url)
            }
        }


        /**
         * Parsed on the bridge thread; the calendar permission prompt and the event run on the UI
         * thread.
         */
        @JavascriptInterface
        fun wwyyAddPhoneCalendar(str: String) {
            LogUtils.logd("wwyyAddPhoneCalendar $logTag  $str")
            val e =
                str.fromJson(JsCallBean::class.java)
            val calendar = e?.params?.fromJson(JsCallParamsBean::class.java)
            hostActivity?.runOnUiThread {
                requestPhoneCalendar(calendar, e)
            }
        }


        @JavascriptInterface
        fun wwyyCheckNotificationAuthorization(str: String) {
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            val callback = CallJsBean().apply {
                //1通知打开 0通知关闭
                authorization =
                    NotificationManagerCompat.from(BaseApplication.getApplication())
                        .areNotificationsEnabled().toInt()
            }
            respondJsCall(bean, callback, true)
        }


        @JavascriptInterface
        fun wwyyCheckPhoneCalendar(str: String) {
            LogUtils.logd("wwyyCheckPhoneCalendar $logTag  $str")
            val e =
                str.fromJson(JsCallBean::class.java)
            val calendar = e?.params?.fromJson(JsCallParamsBean::class.java)
            hostActivity?.runOnUiThread {
                checkCalendar(calendar, e)
            }
        }


        /**
         * Stores the call in jsCallBean and starts WeChat auth with state 4; MSG_LOGIN_WECHAT
         * state 4 then binds the account.
         */
        @JavascriptInterface
        fun wwyyBindWechat(str: String) {
            jsCallBean = GsonUtil.fromJson(str, JsCallBean::class.java)
            //            跳转WX ACTIVITY
            hostActivity?.runOnUiThread {
                ARouterUtil.getLoginByALiProvider()?.onAuthState(4)
            }
        }


        /**
         * Stored in activityResultJsCall and answered when the bind-phone screen returns with
         * request 120.
         */
        @JavascriptInterface
        fun wwyyBindMobile(str: String) {
            activityResultJsCall =
                str.fromJson(JsCallBean::class.java)
            hostActivity?.runOnUiThread { bindMobile() }
        }


        /**
         * The answer goes out before the UI-thread toggle runs.
         */
        @JavascriptInterface
        fun wwyyBottomBarShow(str: String) {
            LogUtils.logd("$logTag   wwyyBottomBarShow=$str")
            val b = GsonUtil.fromJson(str, JsCallBean::class.java)
            hostActivity?.runOnUiThread {
                toggleBottomBar(b.params?.fromJson(JsCallParamsBean::class.java))
            }
            respondJsCall(b, CallJsBean(), true)
        }


        /**
         * type is 1 when the host's code 61 returns true, else 0.
         */
        @JavascriptInterface
        fun wwyyCheckBottomBar(str: String) {
            LogUtils.logd("$logTag   wwyyCheckBottomBar=$str")
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            hostActivity?.runOnUiThread {
                respondJsCall(bean, CallJsBean().apply { type = (sourceCallback?.invoke(61, null) == true).toInt() }, true)
            }
        }


        /**
         * Answers first, then finishes on the UI thread; both are posted in that order, so the
         * answer's loadUrl runs before the finish.
         */
        @JavascriptInterface
        fun wwyyCloseWebview(str: String) {
            LogUtils.logd("wwyyCloseWebview $logTag  $str")
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            respondJsCall(bean, CallJsBean(), true)
            hostActivity?.runOnUiThread { finishPage() }
        }


        /**
         * Comment commands (open, close, cancel) go to showPopComment on the UI thread.
         */
        @JavascriptInterface
        fun wwyyComment(json: String) {
            LogUtils.logd("wwyyComment $logTag  $json")
            val bean =
                GsonUtil.fromJson(json, JsCallBean::class.java)
            hostActivity?.runOnUiThread {
                showPopComment(bean)
            }
        }


        @JavascriptInterface
        fun wwyyCopyText(str: String) {
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            hostActivity?.runOnUiThread {
                copyText(bean)
            }
        }


        /**
         * Echoes the call's params back as data in a success literal.
         */
        @JavascriptInterface
        fun wwyyCheckSupport(str: String) {
            val bean =
                GsonUtil.fromJson(str, JsCallBean::class.java)
            val gson = "{message:\"成功\",\"data\":" +
                    GsonUtil.getMapGson(bean.params) +
                    "}"
            runJsCallback(true, bean, gson)
        }


        /**
         * Registers the page listener for app events: onMessageEvent sends foreground and
         * background changes, chat, play-end, practice and user updates to this call. A later call
         * replaces it.
         */
        @JavascriptInterface
        fun wwyyAppEventReceive(str: String) {
            LogUtils.logd("wwyyAppEventReceive$str")
            successCall = str.fromJson(JsCallBean::class.java)
        }


        @JavascriptInterface
        fun wwyyAppPermission(str: String) {
            LogUtils.logd("wwyyAppPermission $logTag  $str")
            setAppPermission(this@BaseH5Fragment2, str);
        }


        /**
         * Lists the installed widgets as a comma-terminated string, e.g. "diary,library,".
         * studyRecord is listed once even when both of its classes are installed, and no widgets
         * give "".
         */
        @JavascriptInterface
        fun wwyyCheckWidget(str: String) {
            LogUtils.logd("wwyyCheckWidget=$str")
            val bean: JsCallBean = GsonUtil.fromJson(str, JsCallBean::class.java)
            val buffer = StringBuffer()
            if (ARouterUtil.getWzhProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnL") == true) {
                buffer.append("studyRecord,")
            } else if (ARouterUtil.getWzhProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnV") == true) {
                buffer.append("studyRecord,")
            }
            if (ARouterUtil.getWzhProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetDiary") == true) {
                buffer.append("diary,")
            }
            if (ARouterUtil.getWzhProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation") == true) {
                buffer.append("meditation,")
            }
            if (ARouterUtil.getWzhProvider()?.hasWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetBook") == true) {
                buffer.append("library,")
            }
            val widgetCallback = "{message:\"1\",\"data\":{\"type\":\"" + buffer + "\"}}"

            LogUtils.logd("wwyyCheckWidget  $widgetCallback")
            runJsCallback(true, bean, widgetCallback)
        }


        /**
         * The toast shows only when a duration is given; success is answered either way.
         */
        @JavascriptInterface
        fun wwyyAppToast(str: String) {
            LogUtils.logd("wwyyAppToast  $logTag  $str")
            val bean = GsonUtil.fromJson(str, JsCallBean::class.java)
            val jsParams = bean.params.fromJson(JsCallParamsBean::class.java)
            hostActivity?.runOnUiThread {
                jsParams?.duration?.let {
                    showDurationToast(jsParams)
                }
            }
            respondJsCall(bean, CallJsBean(), true)
        }


        /** 申请权限 */
        @JavascriptInterface
        fun wwyyApplyRight(str: String) {
            LogUtils.logd("wwyyApplyRight $logTag  $str")
            val e = str.fromJson(JsCallBean::class.java)
            val param = e?.params?.fromJson(JsCallApplyRightBean::class.java)
            // e.g. type "1,,2" gives [1, 2] and size 2; a missing type gives null and size 0.
            val strTypes = param?.type?.split(",")?.filterNot { it.isEmpty() }?.map { it.toIntOrZero() }
            val types = strTypes?.size.toIntOrZero();
            hostActivity?.runOnUiThread {
                requestBatteryOptimization(types, strTypes, param, this@BaseH5Fragment2, e)
            }
        }


        @JavascriptInterface
        fun wwyyShowLoginView(json: String?) {
            LogUtils.logd(logTag + "   wwyyShowLoginView=" + json)
        }


        /**
         * Needs params.questionId; without it nothing opens and the call is not answered. The text
         * limit defaults to 1000, and the result comes back through request 140.
         */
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
            hostActivity?.runOnUiThread {
                openPostTag(postTagBean)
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
            hostActivity?.runOnUiThread { addDeskWidget(widgetBean, bean) }
        }




        /**
         * H5绘制结束
         */
        @JavascriptInterface
        fun wwyyDrawingFinish(s: String) {
            LogUtils.logd("wwyyDrawingFinish $logTag  $s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            // Treated like a finished page load: the loading card is hidden, the refresh finished
            // and the first-load codes sent.
            activity?.runOnUiThread {
                onRequestSuccess(this@BaseH5Fragment2, getCurrentUrl())
            }
            respondJsCall(jsCallBean, CallJsBean(), true)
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
            // Replaces any earlier back and close events; params without them bring back normal
            // back and close.
            callParams = params
            respondJsCall(jsCallBean, CallJsBean(), true)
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
                // The consult screens take up the page's order, as with "updateOrderInfo".
                eventPost(MessageEvent.MSG_UPDATE_ORDER, callParams)
            }
            // Success only when the params carry a non-empty orderNo.
            respondJsCall(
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
                moveToBack()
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
                goBack(jsCallBean)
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
            // The live provider sees every event call first, on the bridge thread.
            jsCallBean?.let { ARouterUtil.getLiveProvider()?.handleLiveCall(this@BaseH5Fragment2, it) }
            activity?.runOnUiThread {
                postH5Event(callParams, jsCallBean)
            }
        }


        /**
         * h5事件接收
         */
        @JavascriptInterface
        fun wwyyH5EventReceive(s: String) {
            LogUtils.logd("wwyyH5EventReceive  $this $logTag  $s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            // Later page events (focus, search, live, article) are answered through this call; a
            // new call replaces it.
            eventJsCall = jsCallBean
        }


        /**
         * h5事件发送
         */
        @JavascriptInterface
        fun wwyyH5EventSend(s: String) {
            LogUtils.logd("wwyyH5EventSend  $this $logTag  $s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            // Broadcasts the raw params as app event 18 and answers at once.
            eventPost(
                18,
                jsCallBean.params
            )
            respondJsCall(jsCallBean, CallJsBean(), true)
        }


        /**
         * 硬件加速是否开启
         */
        @JavascriptInterface
        fun wwyyHardwareAccelerated(s: String) {
            LogUtils.logd("wwyy--HardwareAccelerated$s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                setAccelerated(jsCallBean)
            }
            respondJsCall(jsCallBean, CallJsBean(), true)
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
            respondJsCall(jsCallBean, CallJsBean(), true)
            // hidden 0 lets onOverScrolled turn pull-to-refresh on; any other value keeps it off.
            this@BaseH5Fragment2.setPageReady(hidden == 0)
            refreshLayout?.setEnableRefresh(hidden == 0)
        }


        /**
         * 本地数据
         */
        @Synchronized
        @JavascriptInterface
        fun wwyyLocalData(s: String) {
            // @Synchronized only serialises entry here; the store work itself runs later on the UI
            // thread.
            LogUtils.logd("wwyyLocalData=$s")
            activity?.runOnUiThread {
                handleLocalData(s)
            }
        }


        /**
         * 锁屏设置
         */
        @JavascriptInterface
        fun wwyyLockScreen(s: String) {
            LogUtils.logd("wwyyLockScreen $logTag  $s")
            activity?.runOnUiThread {
                setScreenLock(s)
            }
        }


        /**
         * 登录
         */
        @JavascriptInterface
        fun wwyyLogin(s: String) {
            LogUtils.logd("wwyyLogin $s$currentUrl")
            val loginBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            setJsLoginCall(loginBean)
            val jsBean = getJsLoginCall()
            val bean =
                jsBean?.params?.let { fromJson(it, JsCallParamsBean::class.java) }
            val code = bean?.code
            activity?.runOnUiThread {
                // Signed in already: the page is answered at once; otherwise the login screen
                // opens with the page's code as its source and the login event answers it.
                if (isLogin()) {
                    respondJsCall(getJsLoginCall(), CallJsBean(), true)
                } else {
                    ARouterUtil.toLogin(hostActivity, code.toIntOrZero())
                }
            }
        }


        /**
         * 打开地图
         */
        @JavascriptInterface
        fun wwyyMap(s: String) {
            // Opens a map app with the page's latitude, longitude, name and location; the page is
            // not answered.
            LogUtils.logd("$logTag   wwyyMap=$s")
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            val bean =
                jsBean.params?.let { fromJson(it, JsCallParamsBean::class.java) }
            activity?.runOnUiThread {
                hostActivity?.let { with(ARouterUtil) { it.toMapApp(bean?.latitude, bean?.longitude, bean?.name, bean?.location) } }
            }
        }


        /**
         * 回调深夜模式
         */
        @JavascriptInterface
        fun wwyyMonitorDarkMode(s: String) {
            LogUtils.logd("$logTag DarkMode  wwyyMonitorDarkMode=$s")
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            // Kept so wwyySetDarkMode can tell this page about later changes; the first answer
            // reports the current mode, 1 for night.
            nightModeCall = jsBean
            val jsBean2 = nightModeCall
            val callJsBean = CallJsBean()
            callJsBean.type = RemarkPrefs.isNightMode.toInt()
            respondJsCall(jsBean2, callJsBean, true)
        }


        /**
         * 监听购买成功
         */
        @JavascriptInterface
        fun wwyyMonitorHappenPay(s: String) {
            LogUtils.logd("wwyyMonitorHappenPay $logTag  $s")
            val jsBean = fromJson(s, JsCallBean::class.java)
            // Every later WeChat pay result is also sent to this call.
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
                toggleBottomBar(bean)
            }
            respondJsCall(jsBean, CallJsBean(), true)
        }


        /**
         * 打开投票引导
         */
        @JavascriptInterface
        fun wwyyOpenGuideVote(s: String) {
            val jsBean = fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                showCommitPop(hostActivity)
            }
            respondJsCall(jsBean, CallJsBean(), true)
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
                // An empty id inside a non-null liveConfigId shows a toast, and a null id does
                // nothing. The live info result goes to OpenLiveStatusCallback, and the page is
                // not answered here.
                liveBean.liveConfigId?.let { configId ->
                    if (!liveBean.liveConfigId.isNullOrEmpty()) {
                        presenter?.getLiveInfo(
                            configId,
                            OpenLiveStatusCallback(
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
                // The whole call goes to the provider's onJsLogin on the UI thread.
                ARouterUtil.getLoginByALiProvider()?.onJsLogin(jsBean)
            }
        }


        /**
         * 打开消息推送页面
         */
        @JavascriptInterface
        fun wwyyOpenNotificationSetting(s: String) {
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            // Answered before the settings screen opens.
            respondJsCall(jsBean, CallJsBean(), true)
            activity?.runOnUiThread {
                openNotifySetting()
            }
        }


        /**
         * 设置界面
         */
        @JavascriptInterface
        fun wwyyOpenSet(s: String) {
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                ARouterUtil.openSettings()
            }
            respondJsCall(jsBean, CallJsBean(), true)
        }


        /**
         * 打开系统设置
         */
        @JavascriptInterface
        fun wwyyOpenSystemSetting(s: String) {
            val jsBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                reopenNotifySetting()
            }
            respondJsCall(jsBean, CallJsBean(), true)
        }


        /**
         * 打开原生页面
         */
        @JavascriptInterface
        fun wwyyOpenView(s: String) {
            LogUtils.logd("wwyyOpenView $logTag  $s")
            val jsOpenBean = fromJson(s, JsCallBean::class.java)
            activity?.runOnUiThread {
                handleARouter(jsOpenBean)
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
                openUrlWeb(params)
            }
            // Answered with success before the UI-thread open runs, whether or not anything opens.
            respondJsCall(jsOpenBean, CallJsBean(), true)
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
                copyAndOpenApp(shareBean, jsOpenBean)
            }
        }


        @JavascriptInterface
        fun wwyyPay(json: String) {
            /**tradeType
             * 8微信
             *
             * 9 阿里
             */
            LogUtils.logd("wwyyPay$json")
            // tradeType "8" sends a WeChat PayReq built from mchPayApp, with the whole call JSON
            // as extData. "9" runs Alipay payV2 on a new thread, since that call blocks until the
            // user finishes, and posts the result map to the handler as what 0. Other types do
            // nothing, and the page is not answered.
            val call = json.fromJson(JsCallBean::class.java)
            val payBean = call?.params?.fromJson(JsCallPayBean::class.java)
            if (hostActivity == null) return
            if (payBean?.tradeType == "8") {
                payBean.mchPayApp?.run {
                    val wxapi = WXAPIFactory.createWXAPI(hostActivity, appid, false)
                    val req = PayReq()
                    req.appId = appid
                    req.partnerId = partnerid
                    req.prepayId = prepayid
                    req.packageValue = package_
                    req.nonceStr = noncestr
                    req.timeStamp = timestamp
                    req.sign = sign
                    req.extData = json
                    wxapi.sendReq(req)
                }

            } else if (payBean?.tradeType == "9") {
                Thread {
                    val alipay = PayTask(hostActivity)
                    val result = alipay.payV2(payBean.result, true)
                    val message = Message().apply {
                        what = defaultTitleColor
                        obj = JsPayStateBean().apply {
                            this.jsPaypay = payBean
                            this.jsCallBean = call
                            this.map = result
                        }
                    }
                    // handleMessage then toasts and answers on the main thread; a null handler
                    // (fragment destroyed) drops the result.
                    handler?.sendMessage(message)

                }.start()
            }

        }

        /**
         * 支付成功回调
         */
        @JavascriptInterface
        fun wwyyPaySuccessNotice(s: String) {
            LogUtils.logd("wwyyPaySuccessNotice=$s")
            val jsCallBean = GsonUtil.fromJson(s, JsCallBean::class.java)
            // Stored in the companion, so every instance of this fragment class shares it.
            setPaySuccessBean(
                jsCallBean?.params?.let {
                    fromJson(
                        it,
                        JsCallPlayPaySuccessBean::class.java
                    )
                }
            )
            activity?.runOnUiThread {
                notifyPaySuccess()
            }
        }


        @JavascriptInterface
        fun wwyyWechatShare(s: String) {
            LogUtils.logd("wwyyWechatShare onPage $logTag  $s")
            // Keeps the call in extraJsCall with a new transaction id, parses the share bean and
            // applies it on the UI thread; a call without params stops here.
            extraJsCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            extraJsCall?.transaction = ImageLoadUtil.buildTransaction(null)
            shareBean = extraJsCall?.run { params?.fromJson(JsCallShareBean::class.java) }
            shareBean?.let {
                hostActivity?.runOnUiThread {
                    applyShare(it)
                }
            }
        }


        //保存分享图片
        @JavascriptInterface
        fun wwyySavePicture(s: String) {
            LogUtils.logd("wwyySavePicture $logTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val paramShare = paramCall?.run { params?.fromJson(JsCallShareBean::class.java) }
            hostActivity?.runOnUiThread {
                savePicture(paramShare, paramCall)
            }
        }


        @JavascriptInterface
        fun wwyySharePicture(s: String) {
            LogUtils.logd("wwyySharePicture $logTag  $s")
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val paramShare = paramCall.params?.fromJson(JsCallShareBean::class.java)
            // SharePictureAction runs on a new thread with the share bean and the call.
            newThread(SharePictureAction(objectRef(paramShare), this@BaseH5Fragment2, objectRef(paramCall)))
        }


        /**
         * 第三方登录交互
         */
        @JavascriptInterface
        fun wwyyWechatLogin(s: String) {
            // Stored for MSG_LOGIN_WECHAT; auth state 3 starts the login.
            wechatJsCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            hostActivity?.runOnUiThread { ARouterUtil.getLoginByALiProvider()?.onAuthState(3) }
        }


        @JavascriptInterface
        @Synchronized
        fun wwyyPreloadMeditationAudio(s: String) {
            preloadMeditationAudio(s)
        }



        @JavascriptInterface
        fun wwyyQuestion(s: String) {
            LogUtils.logd("$logTag   wwyyQuestion=$s")
            // The call waits in pageResultJsCall for request 130. The text limit defaults to 1000,
            // and null params open nothing.
            pageResultJsCall = GsonUtil.fromJson(s, JsCallBean::class.java)

            //解析参数 传递给原生
            val questionBean = pageResultJsCall?.params?.fromJson(ARouterParamBean::class.java)
            if (questionBean?.textCount.toIntOrZero() == 0) questionBean?.textCount = 1000
            hostActivity?.runOnUiThread {
                openQuestion(questionBean ?: return@runOnUiThread)
            }
        }


        @JavascriptInterface
        fun wwyyWechatSubscribeMessage(s: String) {
            LogUtils.logd("wwyyWechatSubscribeMessage$s")
            shareJsCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val wechatSubscribe = shareJsCall?.params?.fromJson(JsCallShareBean::class.java)
            hostActivity?.runOnUiThread { requestWechatSubscribe(wechatSubscribe) }
        }


        @JavascriptInterface
        fun wwyyShowText(s: String) {
            LogUtils.logd("wwyyShowText $logTag  $s")
            val shareTextBean = s.fromJson(JsCallBean::class.java)
            val shareTextContentBean = shareTextBean?.params.fromJson(JsCallParamsBean::class.java)
            // The content hops to an io thread and back, then fromHtml in legacy mode builds the
            // text for ShowTextAction. The page is answered at once, before the text shows.
            Observable.just("").subscribeOn(Schedulers.io()).map {
                shareTextContentBean?.content.orEmpty()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                ShowTextAction(this@BaseH5Fragment2, objectRef(shareTextContentBean)).invoke(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }) {
                it.printStackTrace()
            }
            respondJsCall(shareTextBean, CallJsBean(), true)
        }


        //app 获取token
        @JavascriptInterface
        fun wwyySetAppToken(s: String) {
            LogUtils.logd("wwyySetAppToken $logTag  $s")
            // The loading card is hidden whether or not the tokens are sent.
            hostActivity?.runOnUiThread { toggleCardVisible(false, this@BaseH5Fragment2) }
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            // Only a page of the app's own web host is told the tokens; any other page is answered as failed.
            if (!isAppOrigin(pageUrl)) return respondJsCall(paramCall, CallJsBean(), false)
            val appToken = RemarkPrefs.getString2(RemarkPrefs.token)
            val authToken = RemarkPrefs.getString2(RemarkPrefs.tokenAuth)
            val callJsBean = CallJsBean()
            callJsBean.appToken = appToken
            callJsBean.authToken = authToken
            respondJsCall(paramCall, callJsBean, true)
        }


        @JavascriptInterface
        fun wwyyViewDidAppear(s: String) {
            LogUtils.logd("wwyyViewDidAppear$s")
            // The call is kept in viewAppearCall and answered at once.
            viewAppearCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            respondJsCall(viewAppearCall, CallJsBean(), true)
        }


        @JavascriptInterface
        fun wwyySetDarkMode(s: String) {
            LogUtils.logd("$logTag DarkMode  wwyySetDarkMode=$s")
            val darkModeCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val jsCallParams = darkModeCall?.params?.fromJson(JsCallParamsBean::class.java)
            // remember stores the choice in spf_night_mode, and spf_night_mode_no_remember is
            // updated every time. Screens opened with h5Param.mode keep their look; nightModeCall
            // then hears the new mode (1 for night).
            if (jsCallParams?.remember.toBooleanNonNull()) {
                RemarkPrefs.putBoolean2("spf_night_mode", jsCallParams?.type.toBooleanNonNull())
            }
            RemarkPrefs.putBoolean2("spf_night_mode_no_remember", jsCallParams?.type.toBooleanNonNull())
            if (!h5Param?.mode.toBooleanNonNull()) {
                hostActivity?.runOnUiThread {
                    applyDarkMode(jsCallParams)
                }
            }
            respondJsCall(darkModeCall, CallJsBean(), true)
            respondJsCall(nightModeCall, CallJsBean().apply {
                type = RemarkPrefs.isNightMode.toInt()
            }, true)
        }



        @JavascriptInterface
        fun wwyySetTitle(s: String) {
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val callParams = paramCall.params.fromJson(JsCallParamsBean::class.java)
            val title = callParams?.title
            // A missing title changes nothing but is still answered.
            hostActivity?.runOnUiThread { updateTitle(title ?: return@runOnUiThread, s) }
            respondJsCall(paramCall, CallJsBean(), true)
        }



        @JavascriptInterface
        fun wwyySetAppRight(s: String) {
            LogUtils.logd("$logTag   wwyySetAppRight=$s")
            val appRight = GsonUtil.fromJson(s, JsCallBean::class.java)
            val jsCallParams = appRight.params?.fromJson(JsCallParamsBean::class.java)
            val router = jsCallParams?.router
            hostActivity?.runOnUiThread { showAppRight(jsCallParams, router, appRight) }
            respondJsCall(appRight, CallJsBean(), true)
        }


        @JavascriptInterface
        fun wwyySetNavBar(s: String) {
            LogUtils.logd("wwyySetNavBar $logTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val callParams = paramCall?.params.fromJson(JsCallParamsBean::class.java)
            hostActivity?.runOnUiThread{ updateNavigationBar(callParams) }
            respondJsCall(paramCall, CallJsBean(), true)
        }


        @JavascriptInterface
        fun wwyySetStatusBar(s: String) {
            LogUtils.logd("wwyySetStatusBar $logTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val callParams = paramCall?.params.fromJson(JsCallParamsBean::class.java)
            // The answer, with the bar height, comes from updateStatusBar on the UI thread.
            hostActivity?.runOnUiThread { updateStatusBar(callParams, paramCall) }
        }


        @JavascriptInterface
        fun wwyySetCalendarRemind(s: String) {
            LogUtils.logd("wwyySetCalendarRemind $logTag  $s")
            val paramCall = s.fromJson(JsCallBean::class.java)
            val paramParams = paramCall?.params?.fromJson(JsCallParamsBean::class.java)
            hostActivity?.runOnUiThread{ setCalendarRemind(paramParams, paramCall) }
        }


        @JavascriptInterface
        fun wwyySendAgreement(s: String) {
            LogUtils.logd("wwyySendAgreement=$s")
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            val callParam = paramCall.params?.fromJson(JsCallParamsBean::class.java)
            // Posts MSG_SENT_AGREET with the params and answers at once.
            eventPost(MessageEvent.MSG_SENT_AGREET, callParam)
            respondJsCall(paramCall, CallJsBean(), true)
        }


        @JavascriptInterface
        fun wwyyTransmitData(s: String) {

            LogUtils.logd("wwyyTransmitData $logTag  $s")
            val paramCall = GsonUtil.fromJson(s, JsCallBean::class.java)
            // The raw JSON goes to transmitData with a null code on the UI thread.
            hostActivity?.runOnUiThread { transmitData(s, null) }

            respondJsCall(paramCall, CallJsBean(), true)

        }


        @JavascriptInterface
        fun wwyyPhotoBrowser(s: String) {
            val call = s.fromJson(JsCallBean::class.java)
            val bean = call?.params?.fromJson(JsCallPhotoBrowserBean::class.java)
            if (bean != null) {
                hostActivity?.runOnUiThread { showPhotoBrowser(bean) }
            }
            // Answered with success even when the params do not parse and nothing opens.
            respondJsCall(call, CallJsBean(), true)
        }


        @JavascriptInterface
        fun wwyySwitchTab(s: String) {
            LogUtils.logd("wwyySwitchTab=$s")
            val call = GsonUtil.fromJson(s, JsCallBean::class.java)
            val bean = call.params?.fromJson(JsCallParamsBean::class.java)
            // Opens the URL as a new screen through applyJsCallParams; 500 ms later the
            // loadUrlWhat message closes the recorded screens above that URL's path.
            bean?.url?.let {
                applyJsCallParams(bean, 1)
                // load the new url after a short delay
                val message = Message()
                message.what = loadUrlWhat
                message.obj = it
                handler?.sendMessageDelayed(message, 500L)
            }
            respondJsCall(call, CallJsBean(), true)
        }


        @JavascriptInterface
        fun wwyyToTop(s: String) {
            val call = GsonUtil.fromJson(s, JsCallBean::class.java)
            hostActivity?.runOnUiThread { scrollToY(0) }
            respondJsCall(call, CallJsBean(), true)
        }

    }

    /**
     * Shared by all instances: the pay-success bean, the load-state helpers the fragment calls on
     * itself, and request-code constants.
     */
    companion object {

        /**
         * Request code of the WebView file chooser result (fileChooserCallback).
         */
        val DEFAULT_REQUEST_CODE = 1

        private val REQUEST_SUCCESS = "REQUEST_SUCCESS"

        private val REQUEST_FAILURE = "REQUEST_FAILURE"

        /**
         * Backed by paySuccessBean_, one value for the whole class; the last writer wins.
         */
        var paySuccessBean: JsCallPlayPaySuccessBean?
            get() = paySuccessBean_
            set(value) {
                paySuccessBean_ = value
            }


        @JvmName("getPlayPaySuccessBeanFun")
        fun getPlayPaySuccessBean() = paySuccessBean


        @JvmName("setPaySuccessBeanFun")
        fun setPaySuccessBean(paySuccessBean: JsCallPlayPaySuccessBean?) {
            Companion.paySuccessBean = paySuccessBean
        }


        @JvmName("getDefaultFlagFun")
        fun getDefaultFlag() = DEFAULT_REQUEST_CODE


        /**
         * Runs when a page finishes or reports drawing done. It hides the loading card, shows the
         * success state, ends the pull refresh and its in-place mode, and refreshes the close icon
         * when the URL changed. On the first success (fullScreen still false) it sends codes 51
         * then 1.
         */
        private fun onRequestSuccess(fragment: BaseH5Fragment2<*>, x: String?) {
            fragment.hideShareIcon()
            toggleCardVisible(false, fragment)
            fragment.loadService?.showSuccess()
            fragment.checkGoNext = false
            fragment.refreshLayout2?.finishRefresh()
            val lastRequest = fragment.lastRequestKey
            if (lastRequest != x) {
                fragment.updateCloseIcon()
                fragment.lastRequestKey = x
            }

            if (!fragment.isLoaded2()) {
                fragment.getSourceCallback()
                        ?.invoke(51, null)
                fragment.setFullScreen(true)
                fragment.getSourceCallback()
                        ?.invoke(1, null)
            }
        }


        /**
         * Run on page start; it only hides the share icon again.
         */
        private fun onRetryRefresh(fragment: BaseH5Fragment2<*>) {
            fragment.hideShareIcon()
        }


        private fun runOnClick(onClickListener: () -> Unit) {
            onClickListener.invoke()
        }


        private fun onViewClick(onClickListener: () -> Unit, view: View?) {
            onClickListener.invoke()
        }


        /**
         * Host code 0 first; only when the host does not return true does jumpUrlWeb open the URL.
         */
        private fun openUrlFromParams(fragment: BaseH5Fragment2<*>, bean: JsCallParamsBean?, integer: Int?) {
            if (fragment.getSourceCallback()
                            ?.invoke(0, bean) != true) {
                bean?.url?.apply {
                    jumpUrlWeb(fragment.hostActivity)
                }
            }
        }


        /**
         * Shows or hides the loading card with a 1 s guard: each change queues message 20, and a
         * show is skipped while that marker, a pending white-screen check or a visible card
         * exists. E.g. hiding at 0 s and asking to show at 0.5 s leaves the card hidden.
         */
        private fun toggleCardVisible(z: Boolean, fragment: BaseH5Fragment2<*>) {
            try {
                if (z) {
                    if ((fragment.binding?.linH5Loading?.run { isVisiable() }.toBooleanNonNull()).not() && (fragment.handler?.hasMessages(20).toBooleanNonNull()).not() && (fragment.handler?.hasMessages(
                                    fragment.LOGIN_WHAT).toBooleanNonNull()).not()) {
                        val msg = Message()
                        msg.what = 20
                        fragment.handler?.sendMessageDelayed(msg, 1000)
                        fragment.binding?.linH5Loading?.run { viewVisible() }
                    }
                } else {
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


        /**
         * Inside the fragment, code sees its own requestCode (10000), which hides this one.
         */
        val requestCode = 0

        val playPaySuccessBean: JsCallPlayPaySuccessBean?
            get() {
                return paySuccessBean
            }


        /**
         * A getter, so it reads successCode (0) even though successCode is declared later.
         */
        val defaultFlag: Int get() = successCode

        val successCode: Int = 0

        /**
         * The simple class name, used as the message of toReportState's answer.
         */
        private val TAG: String = BaseH5Fragment2::class.java.simpleName


        /** The message of a failed JS answer (respondJsCall, runJsCallbackRaw). */
        private val SHARE_KEY = BaseH5Fragment2::class.java.simpleName

        /**
         * The message of a successful answer; it is the same text as SHARE_KEY.
         */
        private val PLAY_PAY_KEY = BaseH5Fragment2::class.java.simpleName


        private var paySuccessBean_: JsCallPlayPaySuccessBean? = null

        val defaultRequestCode = 1001
    }
}

/** A holder for the split-out bridge actions that read their values when they run. */
internal fun <T> objectRef(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().apply { element = value }
