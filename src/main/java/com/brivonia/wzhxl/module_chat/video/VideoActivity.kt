package com.brivonia.wzhxl.module_chat.video

import com.melrenia.des.common.model.LiveConfigInfoBean
import com.melrenia.des.utils.fromJson
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.databinding.ActivityVideoBinding
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.module_chat.rtc.RTCService
import com.brivonia.wzhxl.module_chat.rtc.RtcController
import com.brivonia.wzhxl.module_chat.rtc.RtcEventAdapter
import com.melrenia.des.base.VideoView
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.NetStateMsgBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import kotlin.jvm.internal.Ref

/**
 * The voice/video call screen: the engine chosen by the server's liveFactoryType, calling and
 * connected states, mute, camera switch, speaker, hang-up, the call timer, the 60 s no-answer
 * hang-up and the floating window. WVideoActivity (/chat/VideoActivity) and TVideoActivity
 * (/chat/TVideoActivity) are its routes.
 */
abstract class VideoActivity : WanActivity<PresenterVideo>(), VideoView {
    val TAG: String get() = javaClass.simpleName
    var binding: ActivityVideoBinding? = null
    var orderInfo: OrderInfoBean? = null
    var liveConfig: LiveConfigBean? = null
    var isBackByFloat = false
    var isVideo = false
    var isConnected = false
    var isLongHeight = false
    /** The peer's RTC user id (its join), whose video the floating window shows. */
    var remoteUid: String? = null
    var callTime: String? = null
    var netStateCount = 0
    var mScreenMode = 0
    private var callSeconds = 0
    private var isMute = false
    private var netStateMsg: NetStateMsgBean? = null
    private var remoteNetState: NetStateMsgBean? = null
    var handler: VideoHandler? = null
    var rtc: RtcController? = null
    val upPropertyBean: UpPropertyBean by lazy { UpPropertyBean() }
    val upPropertyBeanAppLog: HashMap<String, String> by lazy { hashMapOf() }

    val timerWhat = 2001
    val callTimeoutWhat = 2002

    override fun getLayout(): Int = R.layout.activity_video
    override val isRegisterEventBus = true

    override fun initPresenter(): PresenterVideo = PresenterVideo(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityVideoBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        liveConfig = intent.getSerializableExtra("liveConfigBean") as? LiveConfigBean
        orderInfo = intent.getSerializableExtra("orderInfoBean") as? OrderInfoBean
        isBackByFloat = intent.getBooleanExtra("isBackByFloat", false)
        isVideo = liveConfig?.liveType == "1"
        handler = VideoHandler(this, Looper.getMainLooper())
        super.onCreate(savedInstanceState)
        onRtcReady()
    }

    fun isMeLauncher(): Boolean = liveConfig?.initiator == "1"

    override fun initViewAndData() {
        binding?.tvVideoName?.text = orderInfo?.consultantuser?.nickname ?: orderInfo?.zxUser?.nickname
        binding?.tvVideoTip?.text = if (isMeLauncher()) "正在等待对方接受邀请..." else "连接中..."
        if (!isBackByFloat) {
            rtc = PresenterApplication.initRtcEngine(liveConfig, orderInfo, object : RtcEventAdapter() {
                override fun onUserJoined(uid: String?, elapsed: Int?) = runOnUiThread { remoteUid = uid; onConnected() }
                override fun onUserOffline(uid: String?, reason: Int?) = runOnUiThread { handler?.sendEmptyMessage(0x65) }
                override fun onNetworkTypeChanged(type: Int?) {}
                override fun onNetworkQuality(uid: String?, txQuality: Int?, rxQuality: Int?) {}
                override fun onAudioRouteChanged(isSpeaker: Boolean) {}
                override fun onConnectionLost() {}
                override fun onUserEnableVideo(uid: String?, enabled: Boolean) {}
                override fun onVideoSizeChanged(uid: String?, width: Int, height: Int) {}
                override fun onConnectionStateChanged(state: Int?, reason: Int?) {}
            }, handler)
            val order = orderInfo
            if (rtc == null || order == null) {
                toast("通话建立失败")
                leaveBySelfDefault("2", false)
                return
            }
            if (isVideo) rtc?.setLocalView(rtc?.createRenderView(this, true)?.also { binding?.localVideoViewContainer?.addView(it) }, order.orderNo.orEmpty(), false)
            rtc?.startCall(isVideo, order, binding?.remoteVideoViewContainer)
            // Joins the call's RTC channel (liveConfig is the join's JSON); the peer's join connects the call.
            liveConfig?.liveConfig?.fromJson(LiveConfigInfoBean::class.java)?.let { rtc?.applyLiveConfig(it) }
            if (isMeLauncher()) handler?.sendEmptyMessageDelayed(callTimeoutWhat, 60_000)
        } else {
            rtc = PresenterApplication.rtcEngine
            onConnected()
        }
        setSpeakerOn(isVideo)
        startService(Intent(this, RTCService::class.java))
    }

    override fun initListener() {
        binding?.imgVideoClose?.setOnClickListener { leaveBySelfDefault("5", true, callTime) }
        binding?.imgVideoMute?.setOnClickListener {
            isMute = !isMute
            // The engines mute the microphone in muteRemoteVideo (muteLocalAudio stops the remote video).
            rtc?.muteRemoteVideo(isMute)
            binding?.imgVideoMute?.isSelected = isMute
        }
        binding?.imgVideoSwitch?.setOnClickListener { rtc?.switchCamera() }
        binding?.imgVideoLarge?.setOnClickListener { setSpeakerOn(!it.isSelected) }
        binding?.imgChatScale?.setOnClickListener { showFloatView() }
        val refs = List(6) { Ref.FloatRef() }
        binding?.localVideoViewClick?.setOnTouchListener(VideoTouchListener(this, refs[0], refs[1], refs[2], refs[3], refs[4], refs[5]))
    }

    private fun onConnected() {
        if (isConnected) return
        isConnected = true
        handler?.removeMessages(callTimeoutWhat)
        binding?.tvVideoTip?.viewGone()
        binding?.tvVideoTime?.viewVisible()
        handler?.sendEmptyMessage(timerWhat)
        showRecordButton()
        // The order-end timers (renewal reminder 548, end notice 550, hang-up 549 -> 1022) start with the call.
        PresenterApplication.checkAutoHangup(handler)
    }

    open fun handleMessage(msg: Message) {}

    open fun onRtcReady() {}

    open fun showRecordButton() {}

    /** One tick of the call timer, "mm:ss". */
    fun updateCallTimerStatic() {
        callSeconds++
        callTime = String.format("%02d:%02d", callSeconds / 60, callSeconds % 60)
        binding?.tvVideoTime?.text = callTime
        handler?.sendEmptyMessageDelayed(timerWhat, 1000)
    }

    fun setSpeakerOn(on: Boolean) {
        (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.isSpeakerphoneOn = on
        rtc?.enableSpeaker(on)
        binding?.imgVideoLarge?.isSelected = on
    }

    /** 0 = allowed, so the camera is turned on; otherwise the call goes on as voice. */
    fun applyPermissionStatus(isPermission: Int) {
        rtc?.enableLocalVideo(isPermission == 0 && isVideo)
    }

    /** Leaves the call: the engine is torn down, the peer told (type: 2 = no answer, 5 = ended). */
    fun leaveBySelfDefault(type: String, isSentMsg: Boolean = true, time: String? = null) {
        leaveBySelf(type, isSentMsg, time)
    }

    fun leaveBySelf(type: String, isSentMsg: Boolean = true, timeStr: String? = null) {
        handler?.removeCallbacksAndMessages(null)
        PresenterApplication.sendCallMessage(type, isSentMsg, timeStr)
        PresenterApplication.destoryRtc(isConnected, isSentMsg)
        stopService(Intent(this, RTCService::class.java))
        exitVideo()
    }

    fun exitVideo() {
        finish()
    }

    /** The call goes on in the floating window while the app is used. */
    fun showFloatView() {
        // The manager answers (hasPermission, showBall): with the permission the window shows and the screen goes back;
        // its own dialog takes the user to the settings (true, false) or was refused (false, true).
        mPresenter.checkVideoPermission(this, isVideo, remoteUid) { hasPermission, showBall ->
            if (hasPermission && showBall) moveTaskToBack(true)
            true
        }
    }

    override fun onBackIntercept(): Boolean = true

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun getNetStateMsg(activity: VideoActivity): NetStateMsgBean? = activity.netStateMsg

        @JvmStatic
        fun getRemoteNetState(activity: VideoActivity): NetStateMsgBean? = activity.remoteNetState

        /** Drags the small local view; a tap (no move) swaps it with the large one. */
        @JvmStatic
        fun handleTouch(
            activity: VideoActivity, startX: Ref.FloatRef, startY: Ref.FloatRef, offsetX: Ref.FloatRef,
            offsetY: Ref.FloatRef, lastX: Ref.FloatRef, lastY: Ref.FloatRef, v: View, event: MotionEvent
        ): Boolean {
            val target = activity.binding?.localVideo ?: return false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX.element = event.rawX; startY.element = event.rawY
                    lastX.element = event.rawX; lastY.element = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    offsetX.element = event.rawX - lastX.element
                    offsetY.element = event.rawY - lastY.element
                    target.translationX += offsetX.element
                    target.translationY += offsetY.element
                    lastX.element = event.rawX; lastY.element = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    if (Math.abs(event.rawX - startX.element) < 10 && Math.abs(event.rawY - startY.element) < 10) {
                        activity.isLongHeight = !activity.isLongHeight
                        activity.rtc?.setLayout(activity.isLongHeight, activity.isLongHeight, false)
                    }
                }
            }
            return true
        }
    }
}
