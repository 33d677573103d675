/*
 * Runs one live-room screen in two modes picked once by isProfession: a lecturer mode that
 * publishes camera and mic, and an audience mode that pulls one lecturer stream or, after
 * startAsAnchor, joins the RTC room. LiveRoomManager is the shared hub: it holds the remoteViews
 * map from user key to LiveViewBean, the liveSig that separates pull mode (null) from RTC mode,
 * and the started and backgrounded flags, and it pushes MessageEvents into update(). The base
 * class bus feeds onMessageEvent. refreshLiveData rebuilds the lecturer list, the tiles and the
 * layout. The handleLive handler debounces events and keeps timed marker messages. Leaving the
 * room goes through exitLiveOnLine, then exitLive, then LiveRoomManager.exitRoom or finish.
 */
package com.brivonia.livelibrary.live

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.trtc.TRTCCloud
import com.brivonia.livelibrary.LiveRoomManager
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.ActivityLiveBinding
import com.brivonia.livelibrary.getLotteryCountdown
import com.brivonia.livelibrary.im.ManageIm
import com.brivonia.livelibrary.model.LiveRecommendBean
import com.brivonia.livelibrary.model.LiveUserBean
import com.brivonia.livelibrary.model.LiveViewBean
import com.brivonia.livelibrary.widget.LiveDialog
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.UserSessionHolder
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.common.model.LiveLecturerBean
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.permission.PermissionHelper
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.changeH
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.dialog.ToastDialog
import io.rong.imlib.RongIMClient
import java.util.Observable
import java.util.Observer

/**
 * Routed screen that is both the LivePresenter view (LiveContract) and a java.util.Observer of
 * LiveRoomManager, so room events reach it through update() as well as through the base class
 * message bus.
 */
@Route(path = "/live/LiveActivity")
class LiveActivity : WanActivity<LivePresenter>(), LiveContract, Observer {

    /**
     * Cached bottom edge of the back control in window pixels. getTopMarginPx writes it only while
     * it is still 0, so after that it keeps the first measured value.
     */
    var barBottom = 0
        private set

    //在麦上等待
    var micWaiting: Boolean = false
    /**
     * Passed to setStateText when a liveStatus command arrives. No path shown here changes it from
     * false.
     */
    var isFirstEnter: Boolean = false
    /**
     * True from the moment onInteractionOne accepts the current user's own interaction until
     * micOffline clears it. It gates how role-change event 810 is handled and stops
     * lecturerPreView from touching the mic flags.
     */
    private var isInteracting: Boolean = false

    //是否在麦上
    var isOnMic: Boolean = false
        /**
         * Only this class changes it. It becomes true after a successful role switch in 810, and
         * micOffline and exitLiveOnLine clear it.
         */
        private set

    //当前直播间
    var liveInfo: LiveinfoBean? = null
        /**
         * Replaced only by refreshLiveData. Every lottery, status and statistics command changes
         * this object in place.
         */
        private set

    //讲师人数
    private var lecturerCount: Int? = null

    //举麦弹框
    private var micPopWindow: BasePopupWindow? = null

    /**
     * Set in bindView. Every view access goes through safe calls, so code that runs before binding
     * exists does nothing.
     */
    var binding: ActivityLiveBinding? = null
        private set

    /**
     * Makes event 1401 act only once for the life of this activity, so the group join and the 851
     * post are not repeated.
     */
    private var mIsImListenerAdd = false
    private var tipDialog: TitltDialog? = null
    /**
     * Set by exitLive just before exitRoom. The 790 reason-0 branch reads it so it does not show
     * the "not started" dialog while the user is already leaving.
     */
    private var isExiting = false
    private var retryCount = 0
    private var isFirstLaunch = true
    /**
     * Fixed values that the overrides below hand to WanActivity for layout, status bar colour,
     * dark mode, immersive mode and swipe-back.
     */
    private val layoutRes = R.layout.activity_live
    private var barColor = R.color.transparent
    private var immersive = false
    private var swipeBackEnabled = false
    private val darkMode = true
    /**
     * Copy of liveInfo.liveLecturerList taken in refreshLiveData. In audience pull mode only its
     * last element is shown and streamed.
     */
    private var lecturerList: List<LiveLecturerBean>? = null
    /**
     * Searched by id in refreshGoods. When no item matches, refreshGoods asks the presenter to
     * fetch the recommendations instead.
     */
    var recommendList: List<LiveRecommendBean>? = null
    /**
     * Set to true by showInputKeyboard. onLiveRootClick reads it so that taps on the root stop
     * toggling the message panel while input is open.
     */
    open var isPreviewMode = false

    /**
     * Evaluated once and then used as the mode switch almost everywhere. switchMsgVisible and the
     * 1401 branch call isProfess() again instead of using this value.
     */
    val isProfession by lazy { isProfess() }

    /**
     * 配置id的保存
     */
    val liveConfigId by lazy(LiveConfigIdLazy(this))

    //直播埋点配置
    val upPropertyBean by lazy { UpPropertyBean() }

    /**
     * Read from the launch intent once. The lazy value does not change after onNewIntent swaps the
     * intent.
     */
    val isLANDSCAPE by lazy { intent.getBooleanExtra("isLANDSCAPE", false) }

    val logTag = "LiveActivity"

    /**
     * 登录状态的用户id
     */
    val currentUserId by lazy { UserSessionHolder.getUserInfo()?.userId }

    /**
     * Main-thread handler. Code 409 runs a debounced onEnterRoomEvent and 555 runs a debounced
     * audio-availability update. Codes 5, 6, 666 and 777 have no branch here: they are only
     * posted, tested with hasMessages or removed, so they act as timed markers.
     */
    private var handleLive: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // obj is the whole MessageEvent queued by scheduleMsgEvent. Any other type fails
                // the safe cast and is dropped.
                409 -> (msg.obj as? MessageEvent)?.let { onEnterRoomEvent(it) }
                // obj is the LiveUserBean payload queued by scheduleUserMsg. isVideo false makes
                // setLiveViewByRemote update the audio mute flag.
                555 -> setLiveViewByRemote(msg.obj, false)
            }
        }
    }

    override fun getLayoutId(): Int = layoutRes

    override fun createPresenter() = LivePresenter(this)

    override fun getStatusBarColor(): Int = barColor

    override fun isDarkMode(): Boolean = darkMode

    override fun isImmersive(): Boolean = immersive

    override fun isSwipeBackEnabled(): Boolean = swipeBackEnabled

    /**
     * Every other method reads binding through safe calls, so until this runs their view work does
     * nothing.
     */
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityLiveBinding.bind(view)
    }

    override fun bindListeners() {
        super.bindListeners()
        binding?.flLiveRoot?.setOnClickListener { onLiveRootClick() }
        // The current selected state is passed in, and switchMsgVisible stores its inverse, so
        // each tap flips the panel.
        binding?.imgLiveMsg?.setOnClickListener {
            switchMsgVisible(binding?.imgLiveMsg?.isSelected.toBooleanNonNull())
        }
        binding?.tvLiveStart?.setOnClickListener { enterRoom() }
        binding?.imgLiveBack?.setOnClickListener { onBackClick() }
        binding?.imgLiveCameraSwitch?.setOnClickListener { LiveRoomManager.switchCamera() }
        binding?.imgLiveCameraClose?.setOnClickListener { onCameraClick(it) }
        binding?.imgLiveMicClose?.setOnClickListener { onMicClick(it) }
    }

    /**
     * Sets up the screen once: it styles the counters, shows either the lecturer top bar or the
     * audience view, waits for layout before measuring margins, and registers with
     * LiveRoomManager. In audience mode it also shows the message panel and starts loading
     * recommended goods.
     */
    override fun initViews() {
        upPropertyBean.liveconfigid = liveConfigId
        val sdkVersion = TRTCCloud.getSDKVersion()
        LogUtils.logd("$logTag TRTCCloud sdkversion=$sdkVersion")
        binding?.tvLiveLikeP?.toSolidColor(colorRes(R.color.alpha_35_black), isCircle = true)
        binding?.tvLivePeople?.toSolidColor(colorRes(R.color.alpha_30_black), isCircle = true)
        binding?.tvLiveNet?.toSolidColor(colorRes(R.color.alpha_30_black), isCircle = true)
        binding?.tvLiveStart?.toSolidColor(Color.parseColor("#408BFB"), isCircle = true)
        // Exactly one of these two stays visible: conLiveTop in lecturer mode, liveAndienceView in
        // audience mode.
        binding?.conLiveTop?.viewShow(isProfession)
        binding?.liveAndienceView?.viewShow(!isProfession)
        binding?.conLiveTop?.setPadding(0, getStatusBarHeight(), 0, 0)
        // Posted so the back control has been laid out. Only then does getGlobalVisibleRect give
        // real coordinates that getTopMarginPx can cache in barBottom.
        binding?.imgLiveBack?.post {
            getTopMarginPx()
            changeH(isLANDSCAPE)
        }
        // onResume registers again, so registration is repeated on every resume.
        LiveRoomManager.register(this)
        if (!isProfession) {
            binding?.conLiveMsg?.viewVisible()
            // recommendList is normally still unset here, so find returns null and refreshGoods
            // asks the presenter for recommendations.
            refreshGoods(null, upPropertyBean)
        }
        binding?.llLiveMic?.toSolidColor(colorRes(R.color.alpha_40_black), dip(4))
        // The mic strip opens a popup only while the user is on the mic. micPop picks the waiting
        // or the active layout from micWaiting.
        binding?.llLiveMic?.setOnClickListener {
            if (isOnMic) {
                micPop()?.showAtLocationBg(null, Gravity.BOTTOM)
            }
        }
    }

    /**
     * Root taps toggle the message panel only in audience mode and only while the input preview is
     * not open.
     */
    private fun onLiveRootClick() {
        if (!isPreviewMode && !isProfession) {
            switchMsgVisible(binding?.imgLiveMsg?.isSelected.toBooleanNonNull())
        }
    }

    /**
     * Acts only if the current user has a tile in remoteViews. The button's selected state means
     * muted: the real camera is muted only when the tile has a liveView, and the lecturer model is
     * always updated so the tile can redraw its muted state.
     */
    private fun onCameraClick(view: View) {
        val bean = getLiveViewBean(currentUserId)
        if (bean != null) {
            view.isSelected = !view.isSelected
            if (bean.liveView != null) {
                LiveRoomManager.setCameraMuted(view.isSelected)
            }
            if (view.isSelected) {
                binding?.imgLiveCameraClose?.setImageResource(R.mipmap.ic_live_camera_close)
                toast(getString(R.string.toast_close_camera))
            } else {
                binding?.imgLiveCameraClose?.setImageResource(R.mipmap.ic_live_camera_open)
                toast(getString(R.string.toast_open_camera))
            }
            bean.liveLecturer?.muteVideo = view.isSelected
            bean.liveView?.refreshInfo(bean.liveLecturer)
        }
    }

    /**
     * Unlike the camera toggle, this flips the button and mutes the mic even when the user has no
     * tile. The model update is then skipped through safe calls.
     */
    private fun onMicClick(view: View) {
        view.isSelected = !view.isSelected
        LiveRoomManager.setMicMuted(view.isSelected)
        if (view.isSelected) {
            binding?.imgLiveMicClose?.setImageResource(R.mipmap.ic_live_mic_close)
            toast(getString(R.string.toast_close_mic))
        } else {
            binding?.imgLiveMicClose?.setImageResource(R.mipmap.ic_live_mic_open)
            toast(getString(R.string.toast_open_mic))
        }
        val bean = getLiveViewBean(currentUserId)
        bean?.liveLecturer?.muteAudio = view.isSelected
        bean?.liveView?.refreshInfo(bean.liveLecturer)
    }

    override fun onAlreadyJoinedLottery() {
        toast("\u5df2\u53c2\u4e0e\u62bd\u5956")
    }

    /**
     * Every toast on this screen, including those triggered from the presenter through
     * LiveContract, goes through ToastDialog.
     */
    override fun toast(msg: String) {
        ToastDialog.show(msg, true)
    }

    /**
     * Rotation changes isH(), so the video, audience and message groups and the video top margin
     * are recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutGroup()
    }

    /**
     * Reads the on-screen bottom of the visible back control (imgLiveBack for lecturers, backView
     * inside the audience view) and returns it plus 40dp. If the view is not laid out yet,
     * rect.bottom is 0, barBottom stays 0 and a later call measures again. Example: a bottom of
     * 100px on a density-3 screen gives 100 + 120 = 220px.
     */
    fun getTopMarginPx(): Int {
        val rect = Rect()
        val dip1 = dip(40)
        if (isProfession) {
            binding?.imgLiveBack?.getGlobalVisibleRect(rect)
        } else {
            binding?.liveAndienceView?.backView?.getGlobalVisibleRect(rect)
        }
        LogUtils.logd("$logTag getMarginTop bottom= " + rect.bottom)
        // Only the first nonzero measurement is kept, so later layout shifts do not move the
        // video.
        if (barBottom == 0) {
            barBottom = rect.bottom
        }
        return barBottom + dip1
    }

    /**
     * Removing every handler message stops delayed 409 and 555 work from running against a
     * destroyed screen. After that the IM session is released and the activity detaches from
     * LiveRoomManager both as a registrant and as an observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        retryCount = 0
        handleLive.removeCallbacksAndMessages(null)
        ManageIm.release()
        LiveRoomManager.unregister(this)
        LiveRoomManager.removeObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // Requests permission group 3 through PermissionHelper. While that request is pending,
        // refreshLiveView skips startRemoteView.
        PermissionHelper.getInstance().requestPermission(3)
        LiveRoomManager.resetSession()
        LiveRoomManager.register(this)
        if (LiveRoomManager.isLiveStarted()) {
            // If the room is already running, the remote video is re-attached to its view after
            // the activity returns to the foreground.
            resubscribeVideo()
        }
        LiveRoomManager.setBackgrounded(false)
    }

    /**
     * In lecturer mode, leaving the foreground mutes mic and camera and flags the session as
     * backgrounded. When the activity is only stopped and not finishing, it also posts event 790
     * and runs the full exit flow.
     */
    override fun onStop() {
        super.onStop()
        if (isProfession) {
            LiveRoomManager.setMicMuted(true)
            LiveRoomManager.setCameraMuted(true)
            LiveRoomManager.setBackgrounded(true)
            if (!isFinishing) {
                eventPost(790)
                exitLiveOnLine()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls see the new extras. isLANDSCAPE keeps the value it already cached.
        setIntent(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // imgLiveBack's selected state is used as a once-only flag, so the first focus gain
            // alone runs BlueHelper.reqestBluePermiss, posts marker 6 and starts the audience
            // animation.
            if (!binding?.imgLiveBack?.isSelected.toBooleanNonNull()) {
                binding?.imgLiveBack?.isSelected = true
                BlueHelper.reqestBluePermiss(this)
                handleLive.sendEmptyMessage(6)
                binding?.liveAndienceView?.playAnimation()
            }
        }
    }

    /**
     * Always returns true, so the system back action never closes the screen directly. When isH()
     * is true, lecturers get the exit dialog and the audience gets changeH(false). Otherwise an
     * open bottom H5 panel first tries to hide its keyboard and, if no keyboard was hidden, hides
     * the gift fragment; with no panel open the exit dialog appears.
     */
    override fun onBackIntercept(): Boolean {
        if (isH()) {
            if (isProfession) {
                LiveDialog(this, isProfession, isOnMic) { exitLiveOnLine() }.show()
            } else {
                changeH(false)
            }
        } else {
            if (binding?.liveAndienceView?.mBinding?.flBottomH5?.isVisiable.toBooleanNonNull()) {
                val hideKeyBoard = binding?.liveAndienceView?.mBottomH5Fragment?.hideKeyBoard().toBooleanNonNull()
                LogUtils.logd("$logTag ${binding?.liveAndienceView?.TAG} onBackIntercept 1  $hideKeyBoard")
                if (!hideKeyBoard) {
                    hideGiftFragment(false)
                }
            } else {
                LiveDialog(this, isProfession, isOnMic) { exitLiveOnLine() }.show()
            }
        }
        return true
    }

    /**
     * A touch anywhere outside the message edit box hides the keyboard while that box is visible.
     * The event is still passed on to super, so the touch also reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            //判断触摸屏幕时点击的位置是不是EditText
            if (!KeyboardUtil.isContainsEve(binding?.conLiveMsg?.editView, ev)) {
                if (binding?.conLiveMsg?.editView?.isVisiable.toBooleanNonNull()) {
                    binding?.conLiveMsg?.hindKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Handles the base class bus, which is a separate channel from update(). Several codes end in
     * the same exitLiveOnLine path, and 1410 is turned into a 770 event so IM messages share the
     * routing in update().
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            1 -> {
                toast(getString(R.string.toast_exit_live_by_im))
                exitLiveOnLine()
            }
            4, 910 -> {
                // The like counter's selected state is set by 911 and read here as the marker that
                // the offline hint is on screen. Only then are both inputs given the normal hint
                // again.
                if (binding?.tvLiveLikeP?.isSelected.toBooleanNonNull()) {
                    val text = getString(R.string.text_common_hint)
                    binding?.liveAndienceView?.setHintText(text)
                    binding?.conLiveMsg?.setHintText(text)
                }
            }
            500, 600 -> exitLiveOnLine()
            1410 -> {
                if (event.msg is MsgInfoBean) {
                    val msgInfoBean = event.msg as MsgInfoBean
                    // Classify "1" becomes chat type 15. Classify "3" with msgType 1520 or 1530
                    // becomes a tip of that type. Any other message keeps its type and falls
                    // through to the command branch in update() that checks the config id.
                    when (msgInfoBean.msgClassify) {
                        "1" -> {
                            msgInfoBean.type = 15
                        }
                        "3" -> {
                            when (msgInfoBean.msgType.toIntOrZero()) {
                                1520 -> {
                                    msgInfoBean.type = 1520
                                }
                                1530 -> {
                                    msgInfoBean.type = 1530
                                }
                            }
                        }
                    }
                    // Reposted as code 770 on LiveRoomManager.messageBus, wrapped in a
                    // LiveUserBean, the payload type the 770 branch of update() expects.
                    LiveRoomManager.messageBus.post(MessageEvent(770, LiveUserBean().apply {
                        this.msgInfoBean = msgInfoBean
                    }))
                }
            }
            911 -> {
                binding?.tvLiveLikeP?.isSelected = true
                binding?.liveAndienceView?.setHintText("\u5df2\u6389\u7ebf\uff0c\u8bf7\u68c0\u67e5\u6216\u5207\u6362\u7f51\u7edc")
                binding?.conLiveMsg?.setHintText("\u5df2\u6389\u7ebf\uff0c\u8bf7\u68c0\u67e5\u6216\u5207\u6362\u7f51\u7edc")
            }
            1400 -> {
                if (event.msg is String) {
                    // A fresh local bean that shadows the activity field, so this error log
                    // carries only the live code and config id.
                    val upPropertyBean = UpPropertyBean()
                    upPropertyBean.targetid = liveInfo?.liveCode
                    upPropertyBean.liveconfigid = liveInfo?.liveConfigId
                    UpLogHelper.upLog("MQTT\u52a0\u5165\u7fa4\u804a\u56de\u8c03\u9519\u8bef", "200021", " ", upPropertyBean)
                    // The topic string from the event is subscribed again through the MQTT
                    // provider, as a one-element list.
                    ARouterUtil.mqttProvider()?.subscribe(mutableListOf(event.msg as String))
                }
            }
            1401 -> {
                if (mIsImListenerAdd) {
                    return
                }
                mIsImListenerAdd = true
                // 851 makes update() reload the lottery when no current lottery is stored.
                LiveRoomManager.messageBus.post(MessageEvent(851))
                if (!isProfess()) {
                    ManageIm.joinGroup(liveInfo, false, this)
                }
            }
        }
    }

    fun onJsShare(jsCallShareBean: JsCallParamsBean) {
    }

    /**
     * Observer callbacks can come from any thread, so all handling is moved to the UI thread. Only
     * MessageEvent payloads are routed, by their what code.
     */
    override fun update(observable: Observable?, o: Any?) {
        runOnUiThread {
            if (o is MessageEvent) {
                when (o.what) {
                    // Video availability is applied at once, while audio (760) and user (805)
                    // changes are debounced through scheduleUserMsg.
                    730 -> setLiveViewByRemote(o.msg, true)
                    // The user's tile, if there is one, is marked offline with audio and video
                    // muted and redrawn, and then the remote stream for that user is stopped.
                    740 -> {
                        val msg = o.msg as LiveUserBean?
                        val liveViewBean = getLiveViewBean(msg?.userId)
                        liveViewBean?.liveLecturer?.isOnline = false
                        liveViewBean?.liveLecturer?.muteAudio = true
                        liveViewBean?.liveLecturer?.muteVideo = true
                        liveViewBean?.liveView?.refreshInfo(liveViewBean.liveLecturer)
                        LiveRoomManager.stopRemoteView(msg?.userId!!)
                    }
                    760 -> scheduleUserMsg(o)
                    // IM messages: type 15 is chat for this room, or for the master room in
                    // landscape. Types 1520 and 1530 become tips. Anything else is handled as a
                    // command only when its extra config id equals liveConfigId.
                    770 -> {
                        val msg = o.msg as LiveUserBean?
                        val msgInfo = msg?.msgInfoBean
                        LogUtils.logd("$logTag LiveManage  MSG_LIVE_USER_MSG ${msgInfo?.type} name=${msgInfo?.name}")
                        val type = msgInfo?.type
                        if (type == 15 && msgInfo != null) {
                            if (msgInfo.targetId == liveInfo?.liveCode) {
                                addChatMsg(msgInfo)
                            } else if (msgInfo.targetId == liveInfo?.masterLiveCode && isLANDSCAPE) {
                                addChatMsg(msgInfo)
                            }
                        } else if (type == 1520 || type == 1530) {
                            binding?.conLiveMsg?.addTip(msgInfo)
                        } else if (msgInfo?.msgInfoExtraBean?.liveConfigId == liveConfigId) {
                            val extra = msgInfo?.msgInfoExtraBean
                            when (msgInfo?.name) {
                                "liveLottery" -> {
                                    UpLogHelper.upLog(
                                            "\u6536\u5230\u878d\u4e91\u4e0b\u53d1\u62bd\u5956\u4e8b\u4ef6 lotteryState ${extra?.lotteryState}",
                                            "200023",
                                            msgInfo.toJson()
                                    )
                                    if (!isProfession) {
                                        when (extra?.lotteryState) {
                                            "1" -> {
                                            }
                                            "2" -> presenter.refreshLottery(liveInfo) { }
                                            "3" -> {
                                                LogUtils.logd("$logTag \u5f00\u5956 IM")
                                                // The countdown is clamped at zero. Example: -300
                                                // becomes 0, so pending 201 is cleared and 203 fires
                                                // at once. 5000 keeps 201 and fires 203 five seconds
                                                // later.
                                                var delay = getLotteryCountdown(liveInfo).toLongOrZero()
                                                if (delay <= 0L) {
                                                    delay = 0L
                                                }
                                                if (delay.toLongOrZero() < 1000L) {
                                                    binding?.liveAndienceView?.handleHeart?.removeMessages(201)
                                                }
                                                binding?.liveAndienceView?.setCount(0)
                                                // Removing before resending leaves at most one 203
                                                // pending on the audience heart handler.
                                                binding?.liveAndienceView?.handleHeart?.removeMessages(203)
                                                binding?.liveAndienceView?.handleHeart?.sendEmptyMessageDelayed(203, delay)
                                            }
                                            "4" -> {
                                                // A cancelled lottery that is the one on display is
                                                // dropped from the list, its timers and count are
                                                // cleared, and currentLotteryDetail is reset. A
                                                // cancelled joined lottery is cleared the same way
                                                // below.
                                                if (extra.lotteryId == liveInfo?.currentLotteryDetail?.id) {
                                                    liveInfo?.lotteryList?.remove(liveInfo?.currentLotteryDetail)
                                                    binding?.liveAndienceView?.handleHeart?.removeMessages(201)
                                                    binding?.liveAndienceView?.setCount(0)
                                                    binding?.liveAndienceView?.handleHeart?.removeMessages(203)
                                                    liveInfo?.currentLotteryDetail = null
                                                }
                                                if (extra.lotteryId == liveInfo?.joinLotteryDetail?.id) {
                                                    liveInfo?.lotteryList?.remove(liveInfo?.joinLotteryDetail)
                                                    liveInfo?.joinLotteryDetail = null
                                                }
                                                // The H5 panel gets the cancellation with event name
                                                // "live-lottery-cancel" for the cancelled lottery
                                                // id.
                                                binding?.liveAndienceView?.mBottomH5Fragment?.sendToH5(
                                                        liveInfo?.liveConfigId,
                                                        extra.lotteryId,
                                                        null,
                                                        0L,
                                                        "live-lottery-cancel"
                                                )
                                                presenter.refreshLottery(liveInfo) { }
                                            }
                                        }
                                    }
                                }
                                "liveStatistics" -> {
                                    setJoinTimes(extra?.joinTimes.toIntOrZero())
                                    // The server sends an absolute like count and the local count
                                    // is subtracted to get the increase. Example: 120 from the
                                    // server and 100 locally gives 20. A negative result leaves
                                    // the total unchanged inside setLikeNum. Lecturers apply it
                                    // only once the live has started.
                                    val likeNum = extra?.likeTimes.toIntOrZero() - liveInfo?.likeTimes.toIntOrZero()
                                    if (isProfession) {
                                        if (LiveRoomManager.isLiveStarted()) {
                                            setLikeNum(likeNum)
                                        }
                                    } else {
                                        setLikeNum(likeNum)
                                    }
                                }
                                "liveImMessageTop" -> {
                                    // When a message is pinned, the pinned message is fetched by
                                    // id, provided the id is non-empty. When it is unpinned, the
                                    // top slot is cleared by passing null.
                                    if (extra?.top.toBooleanNonNull()) {
                                        if (!extra?.imMessageId.isNullOrEmpty()) {
                                            presenter.getTopMessage(extra?.imMessageId!!) { }
                                        }
                                    } else {
                                        binding?.conLiveMsg?.addMsgTop(this, null)
                                    }
                                }
                                "configChange" -> {
                                    // type "1" stores "1" in openInteraction and "2" stores "0".
                                    // Both switch the audience view to the non-mic role with the
                                    // new interaction setting, and other types change nothing.
                                    if (extra?.type == "1") {
                                        liveInfo?.openInteraction = extra.type
                                        binding?.liveAndienceView?.onSwitchRole(false, true)
                                    } else if (extra?.type == "2") {
                                        liveInfo?.openInteraction = "0"
                                        binding?.liveAndienceView?.onSwitchRole(false, false)
                                    }
                                }
                                "liveStatus" -> {
                                    // Both statuses are stored. For the audience, the pending 666
                                    // retry marker is cancelled and the status text is redrawn.
                                    liveInfo?.showStatus = extra?.showStatus
                                    liveInfo?.streamStatus = extra?.streamStatus
                                    if (!isProfession) {
                                        handleLive.removeMessages(666)
                                        binding?.liveAndienceView?.setStateText(liveInfo, isFirstEnter)
                                    }
                                }
                                "liveInteraction" -> {
                                    LogUtils.logd("$logTag COMMAND_LIVE_INTERACTION type=${extra?.type.getEmpty()} ")
                                    // Types 2, 4 and 5 take the user off the mic. Type 3 looks up
                                    // the interaction locally: if it is unknown the list is
                                    // reloaded, otherwise it is applied through onInteractionOne.
                                    when (extra?.type.getEmpty()) {
                                        "2", "4", "5" -> micOffline()
                                        "3" -> {
                                            val interaction = liveInfo?.liveInteractionBean?.find {
                                                it.id == extra?.interactionId
                                            }
                                            if (interaction == null) {
                                                presenter.getInteractionList(liveConfigId) { }
                                            } else {
                                                onInteractionOne(interaction)
                                            }
                                        }
                                    }
                                }
                                "userStatus" -> {
                                }
                                "liveBizRecommend" -> {
                                    // Audience only. Type "1" shows the recommended item, loading
                                    // it first if needed, and any other type dismisses the current
                                    // item.
                                    if (!isProfession) {
                                        if (extra?.type == "1") {
                                            refreshGoods(extra.recommendId, upPropertyBean)
                                        } else {
                                            binding?.conLiveMsg?.dismiss(null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    780 -> {
                        // Network quality text is shown only in lecturer mode and only when the
                        // payload is a LiveUserBean.
                        if (isProfession && o.msg is LiveUserBean) {
                            val msg = o.msg as LiveUserBean?
                            binding?.tvLiveNet?.viewVisible()
                            binding?.tvLiveNet?.text = msg?.netQuality.getEmpty()
                        }
                    }
                    790 -> {
                        // Room-leave events. Pending 409 is removed first so a delayed enter
                        // handler cannot run after the room was left.
                        if (o.msg is LiveUserBean) {
                            val liveUserBean = o.msg as LiveUserBean
                            handleLive.removeMessages(409)
                            when (liveUserBean.reason) {
                                0 -> {
                                    // Reason 0: the current user is looked up as a lecturer whose
                                    // lecturerType is true. If none is found the screen closes,
                                    // with a dialog in lecturer mode. If one is found only the
                                    // live info is reloaded.
                                    val lecturer = lecturerList?.find {
                                        it.userKey == currentUserId && it.lecturerType.toBooleanNonNull()
                                    }
                                    if (isLANDSCAPE) {
                                        changeH(false)
                                    }
                                    if (lecturer == null) {
                                        dismissLoading()
                                        // Marker 777 is posted five seconds after event 800, so
                                        // while it is still pending this leave came less than five
                                        // seconds after entering. That case gets the
                                        // non-cancelable notice before the screen closes.
                                        if (isProfession && !isExiting && handleLive.hasMessages(777)) {
                                            if (LiveRoomManager.isLiveStarted()) {
                                                LiveRoomManager.setLiveStarted(false)
                                                LiveRoomManager.leaveRoom()
                                            }
                                            handleLive.removeCallbacksAndMessages(null)
                                            val dialog = TitltDialog(
                                                    "\u6e29\u99a8\u63d0\u793a",
                                                    "\u76f4\u64ad\u672a\u5f00\u59cb\uff0c\u8bf7\u8054\u7cfb\u4e3b\u6301\u4eba\u5f00\u64ad",
                                                    "\u6211\u77e5\u9053\u4e86"
                                            ) { finish() }
                                            // Without cancel, the only way out is the button,
                                            // whose callback finishes the activity.
                                            dialog.isCancelable = false
                                            dialog.show(supportFragmentManager)
                                        } else {
                                            if (LiveRoomManager.isLiveStarted()) {
                                                LiveRoomManager.setLiveStarted(false)
                                            }
                                            finish()
                                        }
                                    } else {
                                        if (LiveRoomManager.isLiveStarted()) {
                                            LiveRoomManager.setLiveStarted(false)
                                        }
                                        presenter.refreshLiveInfo(liveConfigId) { }
                                    }
                                }
                                1 -> {
                                    if (LiveRoomManager.isLiveStarted()) {
                                        LiveRoomManager.setLiveStarted(false)
                                    }
                                    exitLiveOnLine()
                                }
                                // Reason 2: lecturers store "spf_live_exit" synchronously with
                                // commit and close. Audience members are taken off the mic and
                                // their role UI is reset.
                                2 -> {
                                    if (LiveRoomManager.isLiveStarted()) {
                                        LiveRoomManager.setLiveStarted(false)
                                        LiveRoomManager.leaveRoom()
                                    }
                                    if (isProfession) {
                                        getSpf().putBoolean("spf_live_exit", true).commit()
                                        handleLive.removeCallbacksAndMessages(null)
                                        if (isLANDSCAPE) {
                                            changeH(false)
                                        }
                                        finish()
                                    } else {
                                        micOffline()
                                        binding?.liveAndienceView?.onSwitchRole(false, liveInfo?.openInteraction.toBooleanNonNull())
                                    }
                                }
                            }
                        }
                    }
                    800 -> {
                        LogUtils.logd("$logTag LiveManage MSG_LIVE_ENTER onEnterRoom   ")
                        // Marker 777 starts a five-second window that the 790 reason-0 branch
                        // checks. The enter handling itself is debounced by one second.
                        handleLive.sendEmptyMessageDelayed(777, 5000L)
                        scheduleMsgEvent(o)
                    }
                    // Before the shared debounced enter handling, the video aspect ratio and the
                    // fill label are refreshed.
                    801 -> {
                        updateVideoRatio()
                        binding?.liveAndienceView?.setFillOrLineText()
                        scheduleMsgEvent(o)
                    }
                    802 -> scheduleMsgEvent(o)
                    804 -> {
                        if (o.msg is LiveUserBean) {
                            refreshInteracitoList()
                        }
                    }
                    // Only users who are not in the lecturer list get the debounced update, so
                    // lecturer tiles are left to the other events.
                    805 -> {
                        if (o.msg is LiveUserBean) {
                            val liveUserBean = o.msg as LiveUserBean
                            if (lecturerList?.find { it.userKey == liveUserBean.userId } == null) {
                                scheduleUserMsg(o)
                            }
                        }
                    }
                    // Role-change result. It matters only while the user is interacting: reason 0
                    // shows the avatar, starts publishing and puts the user on the mic. Any other
                    // reason runs the mic-off flow and logs the code. When the user is not
                    // interacting, only the interaction list and the role UI are refreshed.
                    810 -> {
                        val msg = o.msg as LiveUserBean?
                        if (isInteracting) {
                            if (msg?.reason == 0) {
                                val userInfo = UserSessionHolder.getUserInfo()
                                updateAvatarView(true, userInfo?.avatar)
                                LiveRoomManager.startPublish()
                                toast("\u8fde\u7ebf\u6210\u529f")
                                isOnMic = true
                            } else {
                                // 先置为在麦上，让下麦流程通知服务端
                                isOnMic = true
                                micOffline()
                                toast("\u8fde\u7ebf\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                                UpLogHelper.upLog(
                                        "\u817e\u8baf\u4e91\u89d2\u8272\u53d8\u5316\u56de\u8c03\u9519\u8bef",
                                        "200019",
                                        "\u72b6\u6001\u7801\uff1a${msg?.reason}  ${msg?.netQuality}",
                                        UpPropertyBean().apply {
                                            livecode = liveInfo?.liveCode
                                            liveconfigid = liveConfigId
                                        }
                                )
                            }
                            // The role UI follows the final isOnMic: true after success, and false
                            // after micOffline on failure.
                            binding?.liveAndienceView?.onSwitchRole(isOnMic, liveInfo?.openInteraction.toBooleanNonNull())
                        } else {
                            refreshInteracitoList()
                            binding?.liveAndienceView?.onSwitchRole(false, liveInfo?.openInteraction.toBooleanNonNull())
                        }
                    }
                    820 -> dismissLoading()
                    840 -> {
                        // Checks the live state five seconds later, and only when a config id
                        // exists.
                        liveConfigId?.let { configId ->
                            binding?.liveAndienceView?.postDelayed({
                                presenter.checkLiveState(configId) { }
                            }, 5000L)
                        }
                    }
                    // Logs IM connection problems. CONNECTED and CONNECTING states leave message
                    // empty, so nothing is logged for them. Error codes are always logged with
                    // their enum name.
                    842 -> {
                        var value = 0
                        var message = ""
                        val msg = o.msg
                        if (msg is RongIMClient.ConnectionStatusListener.ConnectionStatus) {
                            val state = RongIMClient.ConnectionStatusListener.ConnectionStatus.valueOf(msg.value)
                            if (state != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                                    && state != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                                value = state.value
                                message = state.message
                            }
                        } else if (msg is RongIMClient.ConnectionErrorCode) {
                            val code = RongIMClient.ConnectionErrorCode.valueOf(msg.value)
                            value = code.value
                            message = code.name
                        }
                        if (message.isNotEmpty()) {
                            UpLogHelper.upLog(
                                    "\u878d\u4e91IM\u6709\u51fa\u9519",
                                    "200020",
                                    "\u72b6\u6001\u7801\uff1a$value  $message",
                                    UpPropertyBean().apply {
                                        livecode = liveInfo?.liveCode
                                        liveconfigid = liveConfigId
                                    }
                            )
                        }
                    }
                    850 -> {
                        toast(getString(R.string.toast_exit_live_by_im))
                        exitLiveOnLine()
                    }
                    // Loads the lottery only when none is current, which avoids replacing one
                    // already on display.
                    851 -> {
                        if (liveInfo?.currentLotteryDetail == null) {
                            presenter.refreshLottery(liveInfo) { }
                        }
                    }
                    // RTC error: the live is marked not started and loading stops. In audience
                    // pull mode, only reason -8 matters and it posts the 666 marker three seconds
                    // later. Any other case goes to onEnterFail. Debug builds append the code to
                    // the log view.
                    860 -> {
                        if (o.msg is LiveUserBean) {
                            val msg = o.msg as LiveUserBean?
                            LiveRoomManager.setLiveStarted(false)
                            dismissLoading()
                            if (LiveRoomManager.liveSig == null && !isProfession) {
                                if (msg?.reason == -8) {
                                    handleLive.removeMessages(666)
                                    LogUtils.logd("$logTag StandardLiveImpl MSG_LIVE_RTC_ERROR  \u76f4\u64ad\u62c9\u6d41code=-8 disconnect 3000s\u91cd\u65b0\u68c0\u6d4b LiveManage")
                                    handleLive.sendEmptyMessageDelayed(666, 3000L)
                                }
                            } else {
                                onEnterFail(msg)
                            }
                            if (ApiH5.isDebug()) {
                                binding?.tvLiveLog?.movementMethod = ScrollingMovementMethod.getInstance()
                                if (isProfession || LiveRoomManager.liveSig != null) {
                                    binding?.tvLiveLog?.viewVisible()
                                }
                                binding?.tvLiveLog?.text = buildString {
                                    append(binding?.tvLiveLog?.text.toString())
                                    appendLine("\u8fdb\u5165\u76f4\u64ad\u95f4\u72b6\u6001:${msg?.reason}  ${msg?.netQuality}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-attaches every remote tile except the user's own, passing single-lecturer layout when
     * lecturerCount is 1.
     */
    private fun refreshRemoteViews(bean: LiveUserBean?) {
        for ((key, value) in LiveRoomManager.remoteViews) {
            if (key != currentUserId) {
                val liveView = value.liveView
                if (liveView != null) {
                    LiveRoomManager.updateRemoteView(key, liveView.videoView, lecturerCount == 1)
                }
            }
        }
    }

    override fun onEndClickInternal() {
    }

    fun showLastLottery() {
        binding?.liveAndienceView?.showLastLottery(liveInfo)
        hideGifView(true)
    }

    private fun refreshInteracitoList() {
        presenter.getInteractionList(liveConfigId) { }
    }

    /**
     * Cancels the 666 marker and shows loading, then asks the presenter for the enter-room data. A
     * null config id is turned into the result of getEmpty().
     */
    fun onCountdownEnd() {
        handleLive.removeMessages(666)
        showLoading("")
        presenter.getEnterRoomSync(liveConfigId.getEmpty()) { }
    }

    /**
     * Tags a chat message with the sender's role. Matching is by substring: the lecturerId must
     * contain the message userKey. A match with lecturerType true gives 2, any other match gives
     * 1, and no match leaves the value unchanged.
     */
    fun bindLecturerRole(bean: MsgInfoBean?) {
        if (bean != null) {
            val lecturer = lecturerList?.find {
                bean.userKey != null && it.lecturerId?.contains(bean.userKey.getEmpty()).toBooleanNonNull()
            }
            if (lecturer != null) {
                if (lecturer.lecturerType.toBooleanNonNull()) {
                    bean.lecturer = 2
                } else {
                    bean.lecturer = 1
                }
            }
        }
    }

    fun addChatMsg(bean: MsgInfoBean?) {
        bindLecturerRole(bean)
        // Posted so the message is added after the panel's pending layout pass.
        binding?.conLiveMsg?.post {
            binding?.conLiveMsg?.addMsg(bean)
        }
    }

    /**
     * The IM group is joined first in every case, and the method stops if there is no current
     * lecturer. Before the room is ready, a toast appears and marker 5 is set for 15 seconds, so
     * that onEnterRoomEvent calls this method again once the room is entered. When the room is
     * ready, the lecturer is un-muted, publishing starts and the room controls are shown.
     */
    private fun enterRoom() {
        ManageIm.joinGroup(liveInfo, false, this)
        val liveLecturer = liveInfo?.liveLecturer ?: return
        if (!liveLecturer.userKey.isNullOrEmpty()) {
            val liveViewBean = LiveRoomManager.remoteViews[liveLecturer.userKey!!]
            if (!LiveRoomManager.isLiveStarted()) {
                toast("\u6b63\u5728\u8fdb\u5165\u623f\u95f4\uff0c\u8bf7\u7a0d\u5019")
                handleLive.sendEmptyMessageDelayed(5, 15000L)
            } else {
                if (liveViewBean == null || liveViewBean.liveView == null) {
                    return
                }
                liveViewBean.liveLecturer?.isOnline = true
                liveViewBean.liveLecturer?.preView = false
                liveViewBean.liveLecturer?.muteVideo = false
                liveViewBean.liveLecturer?.muteAudio = false
                LiveRoomManager.startPublish()
                LiveRoomManager.setMicMuted(false)
                LiveRoomManager.setCameraMuted(false)
                TransitionUtil.AutoTransition(binding?.flLiveRoot)
                // The mic and camera toggles are shown only when the lecturer's lecturerType is
                // true.
                if (liveInfo?.liveLecturer?.lecturerType.toBooleanNonNull()) {
                    binding?.imgLiveMicClose?.viewVisible()
                    binding?.imgLiveCameraClose?.viewVisible()
                }
                binding?.tvLivePeople?.viewVisible()
                binding?.imgLiveMsg?.viewVisible()
                binding?.tvLiveStart?.viewGone()
                binding?.tvLiveLikeP?.viewVisible()
                binding?.conLiveMsg?.viewVisible()
                binding?.conLiveMsg?.initTipView(isH())
            }
        }
    }

    /**
     * Turns the current user into an anchor with the given signature. With no signature yet (pull
     * mode), liveSig must be set before refreshLiveData so that it rebuilds the tiles in RTC mode;
     * then the room is entered. With an existing signature, RTC is simply restarted with the new
     * one.
     */
    fun startAsAnchor(
            bean: LiveSigBean?,
            delayTime: Int = 0
    ) {
        micWaiting = false
        liveInfo?.liveSigBean = bean
        bean?.userId = currentUserId
        bean?.roomId = liveInfo?.liveCode
        bean?.isAnchor = true
        // isSigle is true only when the room has exactly one lecturer.
        bean?.isSigle = liveInfo?.liveLecturerList?.size.toIntOrZero() == 1
        if (LiveRoomManager.liveSig == null) {
            LiveRoomManager.liveSig = bean
            refreshLiveData(liveInfo)
            binding?.liveAndienceView?.onSwitchToRTC()
            LiveRoomManager.enterRoom(null)
        } else {
            LiveRoomManager.liveSig = bean
            LiveRoomManager.startRtc(LiveRoomManager.liveSig)
        }
    }

    /**
     * Pushes the isH() state, the lecturer count, landscape and mode to the three view groups. The
     * video gets no top margin in isH() mode or with a single lecturer, and otherwise sits below
     * the back control. The global-layout dispatch lets listeners in the audience view recompute
     * at once.
     */
    private fun updateLayoutGroup() {
        val b = isH()
        binding?.liveVideoView?.groupChange(b, lecturerCount.toIntOrZero(), isLANDSCAPE, isProfession)
        binding?.liveAndienceView?.groupChange(b, lecturerCount.toIntOrZero(), isLANDSCAPE)
        binding?.conLiveMsg?.groupChange(b, lecturerCount.toIntOrZero())
        val layoutParams = binding?.liveVideoView?.layoutParams as ViewGroup.MarginLayoutParams
        if (b) {
            layoutParams.topMargin = 0
        } else {
            if (lecturerCount != 1) {
                layoutParams.topMargin = getTopMarginPx()
            } else {
                layoutParams.topMargin = 0
            }
        }
        binding?.liveVideoView?.layoutParams = layoutParams
        binding?.liveAndienceView?.viewTreeObserver?.dispatchOnGlobalLayout()
    }

    /**
     * Rebuilds all lecturer state from one live info: the counts, the tiles in remoteViews, the
     * lecturer names, the role, the counters and the layout. The last step enters preview for show
     * statuses 1 and 2.
     */
    private fun refreshLiveData(bean1: LiveinfoBean?, isFromRefresh: Boolean = false) {
        upPropertyBean.name = bean1?.name
        handleLive.removeMessages(666)
        liveInfo = bean1
        lecturerList = bean1?.liveLecturerList
        // Pull mode shows one stream, so the count is forced to 1 whatever the list size.
        lecturerCount =
                if (!isProfession && LiveRoomManager.liveSig == null) {
                    1
                } else {
                    lecturerList?.size.toIntOrZero()
                }
        // A single lecturer makes the audience view call scaleGo().
        if (lecturerCount == 1) {
            binding?.liveAndienceView?.scaleGo()
        }
        val builder = StringBuilder()
        builder.append("\u8bb2\u5e08\uff1a")
        // The map is cleared before rebinding because each bindLecturerView claims the next video
        // view and stores a new entry.
        LiveRoomManager.remoteViews.clear()
        if (!isProfession && LiveRoomManager.liveSig == null) {
            lecturerList?.forEachIndexed { index: Int, liveLecturerBean: LiveLecturerBean ->
                if (index == lecturerList?.size.toIntOrZero() - 1) {
                    builder.append(liveLecturerBean.lecturerName)
                } else {
                    builder.append(liveLecturerBean.lecturerName + "\u3001")
                }
            }

            // 观众拉流时只显示一个讲师画面
            if (!lecturerList.isNullOrEmpty()) {
                // Only the last lecturer gets a tile in pull mode.
                lecturerList!!.last().run {
                    isSigle = true
                    muteVideo = false
                    muteAudio = false
                    // The real lecturerType is saved in lecturerTypeCopy before it is forced to
                    // "1", so a later RTC-mode refresh can restore it.
                    lecturerTypeCopy = lecturerType
                    lecturerType = "1"
                    bindLecturerView(this)
                    getLiveViewBean(userKey)?.liveView?.videoView?.let {
                        LiveRoomManager.setLocalVideo(it, true, isLANDSCAPE)
                    }
                }
            }
        } else {
            lecturerList?.forEachIndexed { index: Int, liveLecturerBean: LiveLecturerBean ->
                if (index == lecturerList?.size.toIntOrZero() - 1) {
                    builder.append(liveLecturerBean.lecturerName)
                } else {
                    builder.append(liveLecturerBean.lecturerName + "\u3001")
                }
                // In lecturer mode, the user's own entry is marked as preview.
                if (liveLecturerBean.userKey == bean1?.liveLecturer?.userKey && isProfession) {
                    liveLecturerBean.preView = true
                }
                liveLecturerBean.isOnline = false
                liveLecturerBean.audioOnly = false
                liveLecturerBean.isSigle = lecturerCount == 1
                // Undoes the forced "1" from an earlier pull-mode refresh.
                if (!liveLecturerBean.lecturerTypeCopy.isNullOrEmpty()) {
                    liveLecturerBean.lecturerType = liveLecturerBean.lecturerTypeCopy
                }
                bindLecturerView(liveLecturerBean)
            }
        }
        binding?.liveAndienceView?.setTeacherText(builder.toString())

        binding?.liveAndienceView?.onSwitchRole(false, bean1?.openInteraction.toBooleanNonNull())

        setJoinTimes(liveInfo?.joinTimes.toIntOrZero())
        // A delta of 0 only redraws the stored like total, without animation.
        setLikeNum(0)

        updateLayoutGroup()
        bean1?.liveSigBean?.userId = currentUserId

        if (!lecturerList.isNullOrEmpty()) {
            if (!isProfession) {
                binding?.tvLiveLog?.text = buildString {
                    append(binding?.tvLiveLog?.text.toString())
                    appendLine("\u76f4\u64ad\u95f4\u914d\u7f6e:${bean1?.showStatus}  ${bean1?.streamStatus}")
                }
                binding?.liveAndienceView?.setStateText(bean1, isFromRefresh)
                updateVideoRatio()
            }

            // Preview only runs when the list has lecturers. Status 0 does nothing.
            when (bean1?.showStatus) {
                0 -> {
                }
                1, 2 -> lecturerPreView(bean1)
            }
        }
    }

    /**
     * Lecturer mode: shows the video with loading and enters the room with the live signature.
     * With isTimer it also sets the 15-second marker 5. Audience mode runs only for show status 2
     * while not interacting: the user's own interaction status restores the flags, where "1" means
     * waiting and "2" calls presenter.onLine.
     */
    private fun lecturerPreView(bean: LiveinfoBean?, isTimer: Boolean = false) {
        if (isProfession) {
            binding?.liveVideoView?.viewVisible()
            showLoading("")
            if (isTimer) {
                handleLive.sendEmptyMessageDelayed(5, 15000L)
            }
            bean?.liveSigBean?.let {
                it.isAnchor = true
                it.isSigle = bean.liveLecturerList?.size == 1
                LiveRoomManager.enterRoom(bean)
            }
        } else {
            if (bean != null && bean.showStatus == 2 && !isInteracting) {
                bean.liveInteractionBean
                        ?.find {
                            it.userKey == currentUserId
                        }
                        ?.let {
                            when (it.status) {
                                "1" -> {
                                    micWaiting = true
                                    isOnMic = false
                                }
                                "2" -> {
                                    micWaiting = false
                                    isOnMic = false
                                    presenter.onLine(it.liveConfigId) { }
                                }
                                else -> {
                                    micWaiting = false
                                    isOnMic = false
                                }
                            }
                        }
            }
        }
    }

    /**
     * The server is notified only if the user was on the mic. All mic flags are then reset, the
     * signature is demoted from anchor, the popup is closed and RTC restarts with the demoted
     * signature.
     */
    private fun micOffline() {
        if (isOnMic) {
            presenter.onLine(liveConfigId) { }
        }
        updateAvatarView(false)
        isOnMic = false
        micWaiting = false
        isInteracting = false
        LiveRoomManager.liveSig?.isAnchor = false
        micPopWindow?.dismiss()
        LiveRoomManager.startRtc(LiveRoomManager.liveSig)
    }

    /**
     * On the mic: the flag is cleared and the exit waits for the presenter.onLine callback.
     * Waiting for the mic: presenter.offline is sent without waiting and the exit starts at once.
     * Otherwise the exit runs directly.
     */
    private fun exitLiveOnLine() {
        if (isOnMic) {
            isOnMic = false
            showLoading("")
            presenter.onLine(liveConfigId) {
                exitLive()
            }
        } else {
            if (micWaiting) {
                micWaiting = false
                presenter.offline(liveConfigId) { }
            }
            exitLive()
        }
    }

    /**
     * Every handler message is cancelled first. If the room is running, exitRoom is called and the
     * activity is not finished here. Otherwise the landscape state is reset and the screen closes.
     */
    private fun exitLive() {
        handleLive.removeCallbacksAndMessages(null)
        if (LiveRoomManager.isLiveStarted()) {
            LiveRoomManager.setLiveStarted(false)
            showLoading("")
            isExiting = true
            LiveRoomManager.exitRoom(this)
        } else {
            if (isLANDSCAPE) {
                changeH(false)
            }
            finish()
        }
    }

    /**
     * A null id matches only a recommendation whose id is also null. An item is shown only when a
     * match exists and dismiss(recommend.id) returns true. With no match the list is loaded from
     * the presenter.
     */
    private fun refreshGoods(id: String?, textureTm: UpPropertyBean) {
        val recommend = recommendList?.find {
            id == it.id
        }
        if (recommend == null) {
            presenter.getRecommend(liveConfigId, textureTm) { }
        } else {
            if (binding?.conLiveMsg?.dismiss(recommend.id).toBooleanNonNull()) {
                binding?.conLiveMsg?.onGoodShow(recommend, this) { }
            }
        }
    }

    /**
     * Marks the interaction as accepted ("2"). For the current user, the popup closes and the
     * first acceptance starts interacting and requests the end time. For anyone else, the user is
     * dropped if on the mic, and the other user's avatar is shown.
     */
    private fun onInteractionOne(bean: LiveInteractionBean?) {
        bean?.status = "2"
        if (bean?.userKey == currentUserId) {
            micPopWindow?.dismiss()
            if (!isInteracting) {
                isInteracting = true
                presenter.getTimeEnd(liveConfigId.getEmpty()) { }
            }
        } else {
            if (isOnMic) {
                micOffline()
                toast("\u4f60\u5df2\u88ab\u4e0b\u9ea6\uff0c\u4ec5\u9650\u89c2\u770b")
            }
            updateAvatarView(true, bean?.avatar)
        }
    }

    /**
     * An available user is marked online and, unless a permission request is pending, their remote
     * view starts. The mute flag for the given media is the inverse of availability. Online tiles
     * whose lecturerType is false are always shown with video. Audio-only is set only in pull
     * mode, when the selected line has a given name.
     */
    private fun refreshLiveView(user: LiveUserBean?, viewBean: LiveViewBean?, isVideo: Boolean) {
        if (!user?.userId.isNullOrEmpty() && user?.available.toBooleanNonNull()) {
            viewBean?.liveLecturer?.isOnline = true
            if (!PermissionHelper.getInstance().isRequesting()) {
                LiveRoomManager.startRemoteView(
                        user?.userId,
                        viewBean?.liveView?.videoView,
                        viewBean?.liveLecturer?.isSigle.toBooleanNonNull()
                )
            }
        }
        if (isVideo) {
            viewBean?.liveLecturer?.muteVideo = !user?.available.toBooleanNonNull()
        } else {
            viewBean?.liveLecturer?.muteAudio = !user?.available.toBooleanNonNull()
        }
        if (viewBean?.liveLecturer?.isOnline.toBooleanNonNull()) {
            if (!viewBean?.liveLecturer?.lecturerType.toBooleanNonNull()) {
                viewBean?.liveLecturer?.muteVideo = false
            }
        }
        if (LiveRoomManager.liveSig == null && !isProfession) {
            val line = liveInfo?.listLine?.find { it.isSelect }
            viewBean?.liveLecturer?.audioOnly = line?.name == "\u7eaf\u97f3\u9891"
        } else {
            viewBean?.liveLecturer?.audioOnly = false
        }
        binding?.tvLiveLog?.text = buildString {
            append(binding?.tvLiveLog?.text.toString())
            appendLine("\u52a0\u8f7d\u753b\u9762${viewBean?.liveLecturer?.toJson()}")
        }
        viewBean?.liveView?.refreshInfo(viewBean.liveLecturer)
    }

    private fun onEnterFail(bean: LiveUserBean?) {
        // Reason -100006 shows the "not started" notice in either mode. Other reasons show a
        // failure dialog in lecturer mode only. Both dialogs exit through exitLiveOnLine, and
        // every case is logged.
        if (bean?.reason == -100006) {
            binding?.conLiveMsg?.post {
                val dialog = TitltDialog(
                        "\u6e29\u99a8\u63d0\u793a",
                        "\u76f4\u64ad\u672a\u5f00\u59cb\uff0c\u8bf7\u8054\u7cfb\u4e3b\u6301\u4eba\u5f00\u64ad",
                        "\u6211\u77e5\u9053\u4e86"
                ) { exitLiveOnLine() }
                dialog.isCancelable = false
                dialog.show(supportFragmentManager)
            }
        } else if (isProfession) {
            binding?.conLiveMsg?.post {
                val dialog = TitltDialog(
                        "\u6e29\u99a8\u63d0\u793a",
                        "\u8fdb\u5165\u76f4\u64ad\u95f4\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u3002",
                        "\u6211\u77e5\u9053\u4e86"
                ) { exitLiveOnLine() }
                dialog.isCancelable = false
                dialog.show(supportFragmentManager)
            }
        }
        UpLogHelper.upLog(
                "\u817e\u8baf\u4e91\u56de\u8c03\u9519\u8bef",
                "200017",
                "\u8fdb\u5165\u76f4\u64ad\u95f4\u5931\u8d25 \u72b6\u6001\u7801\uff1a${bean?.reason}  ${bean?.netQuality}",
                UpPropertyBean().apply {
                    livecode = liveInfo?.liveCode
                    liveconfigid = liveConfigId
                }
        )
    }

    /**
     * Entries without a user key are skipped. Each bound lecturer takes the next video view and is
     * stored under its user key, replacing any earlier entry with the same key.
     */
    private fun bindLecturerView(bean: LiveLecturerBean) {
        if (!bean.userKey.isNullOrEmpty()) {
            val liveViewBean = LiveViewBean()
            liveViewBean.liveView = binding?.liveVideoView?.nextVideoView
            liveViewBean.liveLecturer = bean
            LiveRoomManager.remoteViews[bean.userKey!!] = liveViewBean
            liveViewBean.liveView?.refreshInfo(liveViewBean.liveLecturer)
        }
    }

    /**
     * The image is always loaded, with null when hiding. The strip follows show in lecturer mode
     * and in audience RTC mode, and stays hidden in pull mode.
     */
    fun updateAvatarView(show: Boolean, url: String? = null) {
        binding?.imgLiveMicAvatar?.loadCircle(url)
        if (isProfession) {
            binding?.llLiveMic?.viewShow(show)
        } else if (LiveRoomManager.liveSig == null) {
            binding?.llLiveMic?.viewShow(false)
        } else {
            binding?.llLiveMic?.viewShow(show)
        }
    }

    /**
     * One-second debounce: each call removes the pending 409 first, so a burst of 800, 801 and 802
     * runs onEnterRoomEvent once, with the last event.
     */
    private fun scheduleMsgEvent(obj: Any?) {
        handleLive.removeMessages(409)
        val message = Message()
        message.what = 409
        message.obj = obj
        handleLive.sendMessageDelayed(message, 1000)
    }

    /**
     * Two-second debounce of user payloads. Only the last one in the window reaches
     * setLiveViewByRemote.
     */
    private fun scheduleUserMsg(arg: MessageEvent) {
        handleLive.removeMessages(555)
        val message = Message()
        message.what = 555
        message.obj = arg.msg
        handleLive.sendMessageDelayed(message, 2000)
    }

    /**
     * With a tile, that tile is refreshed. Without a tile and an available user, the user is
     * treated as an interaction participant: an unknown interaction reloads the list, and a known
     * one shows the avatar only when its status is "2". An unavailable user without a tile hides
     * the avatar.
     */
    @Synchronized
    private fun setLiveViewByRemote(o: Any?, isVideo: Boolean) {
        val liveUserBean = o as LiveUserBean?
        val liveViewBean = getLiveViewBean(liveUserBean?.userId)
        if (liveViewBean == null) {
            if (liveUserBean?.available.toBooleanNonNull()) {
                val interaction = liveInfo?.liveInteractionBean?.find {
                    liveUserBean?.userId == it.userKey
                }
                if (interaction == null) {
                    presenter.getInteractionList(liveConfigId) { }
                } else {
                    updateAvatarView(interaction.status == "2", interaction.avatar)
                }
            } else {
                updateAvatarView(false)
            }
        } else {
            refreshLiveView(liveUserBean, liveViewBean, isVideo)
        }
    }

    /**
     * Selected means the panel is hidden: the closed icon is shown and the message words are
     * hidden.
     */
    fun updateMsgToggleIcon(view: ImageView?) {
        if (view != null) {
            if (view.isSelected) {
                view.setImageResource(R.mipmap.ic_live_msg_close)
            } else {
                view.setImageResource(R.mipmap.ic_live_msg_open)
            }
            binding?.conLiveMsg?.wordVisiable(!view.isSelected)
        }
    }

    /**
     * Handles only requests for this config. The current lottery is used when the id matches it,
     * then the stored list is searched, and otherwise the detail is fetched before joining.
     */
    fun handleGiftJoin(jsCallShareBean: JsCallParamsBean) {
        if (jsCallShareBean.liveConfigId == liveConfigId) {
            val firstOrNull = if (jsCallShareBean.lotteryConfigId == liveInfo?.currentLotteryDetail?.id) {
                liveInfo?.currentLotteryDetail
            } else {
                liveInfo?.lotteryList?.find {
                    it.id == jsCallShareBean.lotteryConfigId
                }
            }

            if (firstOrNull == null) {
                presenter.getDrawDetail(jsCallShareBean.lotteryConfigId) {
                    onJoinLottery(it)
                }
            } else {
                onJoinLottery(firstOrNull)
            }
        }
    }

    fun sendLikeCount(number: Int) {
        presenter.sendLike(liveInfo?.liveCode, number.toString())
    }

    /**
     * The detail is stored as the joined lottery. joinType "1" joins directly, "2" sends the
     * configured content, "3" opens sending with empty content, and "4" triggers a like after
     * 500ms. Any other type only stores the detail.
     */
    fun onJoinLottery(joinLotteryDetail: LotteryDetailBean?) {
        liveInfo?.joinLotteryDetail = joinLotteryDetail
        when (joinLotteryDetail?.joinType) {
            "1" -> {
                startLotteryJoin()
            }
            "2" -> {
                binding?.conLiveMsg?.sentJoinContent(this, joinLotteryDetail.sendContent.getEmpty())
            }
            "3" -> {
                binding?.conLiveMsg?.sentJoinContent(this, "")
            }
            "4" -> {
                binding?.liveAndienceView?.postDelayed({
                    binding?.liveAndienceView?.clickLike()
                }, 500)
            }
        }
    }

    fun startLotteryJoin() {
        presenter.onLotteryJoin(liveInfo)
    }

    /**
     * Pull mode only. The last entry is the single lecturer tile bound by refreshLiveData, and it
     * is re-attached to its video view.
     */
    fun resubscribeVideo() {
        if (LiveRoomManager.liveSig == null && !isProfession) {
            val map = LiveRoomManager.remoteViews
            if (!map.isNullOrEmpty()) {
                val bean = LiveRoomManager.remoteViews.values.last()
                if (!bean.liveLecturer?.userKey.isNullOrEmpty()) {
                    if (bean.liveView?.videoView != null) {
                        LiveRoomManager.updateRemoteView(bean.liveLecturer?.userKey!!, bean.liveView?.videoView!!)
                    }
                }
            }
        }
    }

    /**
     * A new popup is built on every call and replaces the stored reference that micOffline and
     * onInteractionOne dismiss.
     */
    fun micPop(): BasePopupWindow? {
        micPopWindow = if (micWaiting) {
            createPop(R.layout.dialog_live_mic_wait, false) { }
        } else {
            createPop(R.layout.dialog_live_mic, false) { }
        }
        return micPopWindow
    }

    /**
     * Runs after the 409 debounce. A time above 0 means the room was entered. A time of -100 is
     * ignored, and any other value counts as a failure. Lecturers bind local video with mic and
     * camera muted, and if marker 5 is still pending they retry enterRoom. The audience pulls the
     * lecturer in pull mode, or refreshes remote views in RTC mode.
     */
    fun onEnterRoomEvent(arg: MessageEvent) {
        LogUtils.logd("$logTag LiveManage onEnterRoom   ")
        dismissLoading()
        liveInfo?.pullCount = 0
        tipDialog?.dismissAllowingStateLoss()
        val msg = arg.msg as LiveUserBean?
        if (msg?.time.toLongOrZero() > 0L) {
            liveInfo?.hasEnterLive = true
            LiveRoomManager.setLiveStarted(true)
            if (isProfession) {
                getLiveViewBean(liveInfo?.liveLecturer?.userKey)?.liveView?.videoView?.let {
                    LiveRoomManager.setLocalVideo(it, lecturerCount == 1, isLANDSCAPE)
                    LiveRoomManager.setMicMuted(true)
                    LiveRoomManager.setCameraMuted(true)
                }
                if (handleLive.hasMessages(5)) {
                    handleLive.removeMessages(5)
                    enterRoom()
                }
                refreshRemoteViews(msg)
            } else {
                TransitionUtil.AutoTransition(binding?.flLiveRoot)
                binding?.liveVideoView?.viewVisible()
                if (LiveRoomManager.liveSig == null) {
                    pullLecturerStream()
                    binding?.tvLiveLog?.text = ""
                } else {
                    if (isInteracting) {
                        LiveRoomManager.startRtc(LiveRoomManager.liveSig)
                    }
                    refreshRemoteViews(msg)
                }
            }
        } else if (msg?.time != -100L) {
            toast("\u8fdb\u5165\u76f4\u64ad\u95f4\u5931\u8d25 ${msg?.time}")
            onEnterFail(msg)
            if (!isProfession) {
                binding?.liveAndienceView?.onFristEnterFail()
            }
        }
    }

    /**
     * Only the last lecturer's tile is changed, and only if it uses ConstraintLayout params. Pull
     * mode with fill off constrains the height by the stream size, for example "H,1280:720". Fill
     * mode and RTC mode clear the ratio. Render params are updated afterwards.
     */
    fun updateVideoRatio() {
        val fill = liveInfo?.listFill?.find { it.isSelect }
        if (!lecturerList.isNullOrEmpty()) {
            val lecturer = lecturerList?.last()
            val liveViewBean = getLiveViewBean(lecturer?.userKey)
            val layoutParams = liveViewBean?.liveView?.videoView?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                if (LiveRoomManager.liveSig == null && !isProfession) {
                    if (fill?.isFill.toBooleanNonNull()) {
                        layoutParams.dimensionRatio = null
                    } else {
                        layoutParams.dimensionRatio =
                                "H,${liveInfo?.width.toIntOrZero()}:${liveInfo?.height.toIntOrZero()}"
                    }
                } else {
                    layoutParams.dimensionRatio = null
                }
                liveViewBean?.liveView?.videoView?.layoutParams = layoutParams
                LiveRoomManager.updateRenderParams(liveInfo)
            }
        }
    }

    /**
     * Navigates only when isFinish is true, then rejoins the IM group. If no permission screen is
     * being opened and the live is running, the session is flagged as backgrounded. The return
     * value echoes isToOpenPermiss, or false when nothing happens.
     */
    fun routeTo(isToOpenPermiss: Boolean, isFinish: Boolean, aRouterBean: ARouterBean): Boolean {
        if (isFinish) {
            byARouter(aRouterBean)
            ManageIm.joinGroup(liveInfo, activity = this)
            if (!isToOpenPermiss) {
                if (LiveRoomManager.isLiveStarted()) {
                    LiveRoomManager.setBackgrounded(true)
                }
            }
            return isToOpenPermiss
        }
        return false
    }

    /**
     * The argument is the old state, and both toggle buttons are set to its inverse so they stay
     * in sync. The icon is then redrawn from the toggle that belongs to the current mode.
     */
    fun switchMsgVisible(isSelected: Boolean) {
        binding?.imgLiveMsg?.isSelected = !isSelected
        binding?.liveAndienceView?.mBinding?.imgLiveMsg?.isSelected = !isSelected
        TransitionUtil.AutoTransition(binding?.flLiveRoot)
        if (isProfess()) {
            updateMsgToggleIcon(binding?.imgLiveMsg)
        } else {
            updateMsgToggleIcon(binding?.liveAndienceView?.mBinding?.imgLiveMsg)
        }
    }

    /**
     * Pull mode only. Pop-ups are closed and the last lecturer's tile is marked offline and single
     * before its remote view stops.
     */
    fun stopPullStream() {
        if (LiveRoomManager.liveSig == null) {
            LiveRoomManager.setLiveStarted(false)
            binding?.liveAndienceView?.mPopFill?.dismiss()
            binding?.liveAndienceView?.mPopLine?.dismiss()
            if (!lecturerList.isNullOrEmpty()) {
                val lecturer = lecturerList!!.last()
                val liveViewBean = getLiveViewBean(lecturer.userKey)
                liveViewBean?.liveLecturer?.isOnline = false
                liveViewBean?.liveLecturer?.isSigle = true
                liveViewBean?.liveView?.refreshInfo(liveViewBean.liveLecturer)
                LiveRoomManager.stopRemoteView(lecturer.userKey!!)
            }
        }
    }

    /**
     * Builds an available LiveUserBean for the last lecturer and sends it through
     * setLiveViewByRemote as a video update, which starts the remote view.
     */
    fun pullLecturerStream() {
        if (!lecturerList.isNullOrEmpty()) {
            val lecturer = lecturerList!!.last()
            val liveUserBean = LiveUserBean()
            liveUserBean.userId = lecturer.userKey
            liveUserBean.available = true
            setLiveViewByRemote(liveUserBean, true)
        }
    }

    /**
     * Adds a like delta to the stored total. A negative delta keeps the total, and only positive
     * deltas animate. Example: stored 100 and delta 5 stores 105 and animates 5 hearts. A delta of
     * -3 keeps 100. A sum that overflows Int falls below the stored value and nothing is updated.
     */
    fun setLikeNum(number: Int, type: Int = 0) {
        val likeTimes = liveInfo?.likeTimes.toIntOrZero()
        var total = likeTimes + number
        if (number < 0) {
            total = likeTimes
        }
        if (total >= likeTimes) {
            liveInfo?.likeTimes = total.toString()
            LogUtils.logd("$logTag setLikeNum $total  number=$number")
            if (isProfession) {
                if (number > 0) {
                    binding?.heartLayout?.startAnimator(number)
                }
                binding?.tvLiveLikeP?.text = StringUtil.getMillString(total)
            } else {
                if (number > 0) {
                    // type 0 animates one heart per like. Any other type plays the animation
                    // without a count.
                    if (type == 0) {
                        binding?.liveAndienceView?.mBinding?.heartLayout?.startAnimator(number)
                    } else {
                        binding?.liveAndienceView?.mBinding?.heartLayout?.startAnimator()
                    }
                }
                binding?.liveAndienceView?.mBinding?.tvLikeNum?.text = StringUtil.getMillString(total)
            }
        }
    }

    /**
     * The view tag caches the last count shown, starting at 0, and the text changes only when the
     * count changes. Null counts as 0, so a first call with 0 or null leaves the text as it is.
     */
    fun setJoinTimes(number: Int?) {
        if (binding?.tvLivePeople?.tag == null) {
            binding?.tvLivePeople?.tag = 0
        }
        val tag = binding?.tvLivePeople?.tag as Int?
        if (tag != number.toIntOrZero()) {
            binding?.tvLivePeople?.tag = number.toIntOrZero()
            binding?.tvLivePeople?.text = StringUtil.getMillString(number.toIntOrZero()) + "\u4eba\u5728\u770b"
            binding?.liveAndienceView?.setPeopleText(StringUtil.getMillString(number.toIntOrZero()) + "\u4eba\u5728\u770b")
        }
    }

    /**
     * Opening the keyboard also sets isPreviewMode, which stops root taps from toggling the
     * message panel.
     */
    fun showInputKeyboard() {
        isPreviewMode = true
        binding?.conLiveMsg?.showKeyBord(this)
    }

    fun hideGiftFragment(isHide: Boolean, delayTime: Int = 0) {
        binding?.liveAndienceView?.hideGiftFragment(isHide)
    }

    /**
     * Forwards to the audience view, with a 100ms delay by default.
     */
    fun hideGifView(isHide: Boolean, delayTime: Int = 100) {
        binding?.liveAndienceView?.hideGifView(isHide, delayTime)
    }

    fun onLotteryWatched(bean: JsCallParamsBean?) {
        binding?.liveAndienceView?.onLotteryWatched(bean)
    }

    /**
     * Looks up the shared LiveRoomManager.remoteViews map by the key bindLecturerView stored,
     * which is the lecturer user key.
     */
    fun getLiveViewBean(userId: String?): LiveViewBean? {
        return LiveRoomManager.remoteViews[userId]
    }

    fun getBarHeight(): Int = getStatusBarHeight()
}
