/*
 * Wraps the Agora RtcEngine behind the RtcController interface. initEngine must run first: it
 * reads the app ID from the JSON config, creates the engine, and attaches a handler from
 * createEventHandler that passes SDK callbacks on to an RtcEventListener, with int uids turned
 * into strings. Later calls set up views, encoder and camera settings, join the channel through
 * applyLiveConfig, and toggle audio and video. The render and mirror modes and the last remote uid
 * are stored, so setLayout, setLocalMirror and setLocalView can reapply them together. Before
 * initEngine, every method that uses the engine does nothing, except applyLiveConfig, which
 * throws.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.content.Context
import android.view.TextureView
import android.view.View
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.LiveConfigInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

class AgoraRtcListener : RtcController {
    /**
     * Stays null until initEngine. Every use is a safe call except the one in applyLiveConfig.
     */
    private var engine: RtcEngine? = null
    /**
     * Set by initEngine. sendMessage uses it to report onLeaveChannel before leaving.
     */
    private var handler: RtcEventListener? = null
    /**
     * Parsed from the LiveConfigBean's JSON in initEngine. Only appID is read from it here.
     */
    private var liveConfig: LiveConfigInfoBean? = null
    /**
     * Holds only the handler that removeEventHandler attaches, so setEventHandler can detach it.
     * The handler that initEngine registers is never stored here.
     */
    private var eventHandler: IRtcEngineEventHandler? = null
    /**
     * Prefix for every log line written by this class and its event handler. Other code can read
     * it but not change it.
     */
    var tag = "RTCAgoraListener RTCListener"
        private set
    /**
     * Last uid bound by setRemoteView. While it is null, setLayout leaves the remote render mode
     * untouched.
     */
    private var remoteUid: Int? = null

    //是否开启了视频
    private var localVideoEnabled = false

    //视图模式
    private var localRenderMode = VideoCanvas.RENDER_MODE_HIDDEN

    //镜像模式
    private var mirrorMode = Constants.VIDEO_MIRROR_MODE_ENABLED

    /**
     * Returns a TextureView whether the view is local or remote. Throws if context is null.
     */
    override fun createRenderView(context: Context?, isLocal: Boolean): View {
        return TextureView(context!!)
    }

    override fun setLocalRenderView(mSurfaceViewLocal: View?): Int {

        return 0
    }

    /**
     * Binds the view to uid 0 using the current localRenderMode. The uid argument is only logged.
     * The preview starts unless isBackByFloat is true.
     */
    override fun setLocalView(view: View?, uid: String?, isBackByFloat: Boolean): Int {
        LogUtils.logd("$tag setupLocalVideo  uid=$uid ")
        val videoCanvas = VideoCanvas(view, localRenderMode, 0)
        engine?.setupLocalVideo(videoCanvas)
        if (!isBackByFloat) {
            startPreview(null)
        }
        return 0
    }

    /**
     * Turns the string uid into an int with toIntOrZero and stores it for setLayout. A remote view
     * always starts in RENDER_MODE_HIDDEN.
     */
    override fun setRemoteView(view: View?, uid: String?, isPc: Boolean): Int {
        val toIntOrZero = uid.toIntOrZero()
        remoteUid = toIntOrZero
        val videoCanvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, toIntOrZero)
        LogUtils.logd("$tag setupRemoteVideo  uid=$uid ")
        engine?.setupRemoteVideo(videoCanvas)
        return 0
    }

    /**
     * Saves the mirror mode so setLayout and later calls reuse it, then applies it together with
     * the current localRenderMode.
     */
    override fun setLocalMirror(mirror: Boolean) {
        mirrorMode =
            if (mirror) Constants.VIDEO_MIRROR_MODE_ENABLED else Constants.VIDEO_MIRROR_MODE_DISABLED
        engine?.setLocalRenderMode(localRenderMode, mirrorMode)
    }

    /**
     * Starts the engine's camera preview. The view argument is ignored, and the result is always
     * 0.
     */
    fun startPreview(mSurfaceViewLocal: View?): Int {
        engine?.startPreview()
        return 0
    }

    override fun startCall(
        isVideo: Boolean,
        mOrderInfoBean: OrderInfoBean?,
        mSurfaceViewRemote: View?
    ) {

    }

    /**
     * Notifies the listener first and then leaves the channel. The SDK result is only logged, and
     * the method returns 0.
     */
    override fun sendMessage(isSentMsg: Boolean): Int {
        handler?.onLeaveChannel(isSentMsg)
        val leaveChannel = engine?.leaveChannel()
        LogUtils.logd("${tag} leaveChannel AudioRecording  result=$leaveChannel  ")
        return 0
    }

    override fun setLayout(
        isFill: Boolean,
        longHeight: Boolean,
        isPc: Boolean
    ) {
        // Example: isFill=false and longHeight=true set the local view to FIT, keeping the current
        // mirror mode, and set the remote view to FIT with mirroring off. When longHeight is
        // false, only the remote view changes.
        LogUtils.logd("$tag  setRenderMode  isFill=$isFill longHeight=$longHeight  isPc=$isPc ")
        if (longHeight) {
            // HIDDEN fills the view and crops the video; FIT shows the whole frame.
            localRenderMode = if (isFill) VideoCanvas.RENDER_MODE_HIDDEN else VideoCanvas.RENDER_MODE_FIT
            engine?.setLocalRenderMode(localRenderMode, mirrorMode)
        }
        if (isFill) {
            // Remote views are never mirrored. Nothing happens here until setRemoteView has stored
            // a uid.
            remoteUid?.let {
                engine?.setRemoteRenderMode(it, VideoCanvas.RENDER_MODE_HIDDEN, Constants.VIDEO_MIRROR_MODE_DISABLED)
            }
        } else {
            remoteUid?.let {
                engine?.setRemoteRenderMode(it, VideoCanvas.RENDER_MODE_FIT, Constants.VIDEO_MIRROR_MODE_DISABLED)
            }
        }
    }

    /**
     * Joins as a broadcaster in a live-broadcasting channel. It publishes microphone and camera
     * and subscribes to all remote audio and video. Token, channel and uid come from the argument,
     * not from the stored liveConfig.
     */
    override fun applyLiveConfig(liveConfigInfoBean: LiveConfigInfoBean): Int {
        val channelMediaOptions = ChannelMediaOptions()
        channelMediaOptions.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        channelMediaOptions.publishMicrophoneTrack = true
        channelMediaOptions.publishCameraTrack = true
        channelMediaOptions.autoSubscribeAudio = true
        channelMediaOptions.autoSubscribeVideo = true
        // Throws if initEngine has not run, because engine is still null. The join result is
        // discarded and 0 is always returned.
        engine!!.joinChannel(
            liveConfigInfoBean.token,
            liveConfigInfoBean.channelID,
            liveConfigInfoBean.userId.toIntOrZero(),
            channelMediaOptions
        )
        return 0
    }

    /**
     * Turns the speakerphone on or off only when isHead is false. isOnLineState is not read.
     */
    override fun updateVideoState(enabled: Boolean?, isHead: Boolean, isOnLineState: Boolean): Int {
        if (!isHead) {
            engine?.setEnableSpeakerphone(enabled.toBooleanNonNull())
        }
        return 0
    }

    override fun switchCamera(): Int {
        //切换摄像头
        engine?.switchCamera()
        return 0
    }

    /**
     * Destroys the SDK's engine through the static call. Any exception is shown with
     * toastException instead of being thrown, and the engine field keeps its reference.
     */
    override fun destroy() {
        try {
            RtcEngine.destroy()
        } catch (e: Exception) {
            e.toastException("声网销毁")
        }
    }

    /**
     * Builds a new handler that sends events to the given listener, attaches it alongside the one
     * from initEngine, and stores it so setEventHandler can detach it.
     */
    override fun removeEventHandler(handler: RtcEventListener?) {
        eventHandler = createEventHandler(handler)
        engine?.addHandler(eventHandler)
    }

    override fun setEventHandler(handler: RtcEventListener?) {
        // Detaches only the handler stored by removeEventHandler, if any. The argument is ignored.
        eventHandler?.let { engine?.removeHandler(it) }
    }

    /**
     * Turns on the beauty effect with default BeautyOptions and returns 0.
     */
    override fun getCameraState(): Int {
        val beautyOptions = BeautyOptions()
        engine?.setBeautyEffectOptions(true, beautyOptions);
        return 0
    }

    override fun getCallState(): Int {
        //开启视频
        engine?.enableVideo()
        LogUtils.logd("$tag enableVideo   ")
        return 0
    }

    override fun isPublishing(): Boolean {
        // Reports whether the speakerphone is on. The nullable result of the safe call goes
        // through toBooleanNonNull, so the method always returns a Boolean.
        return engine?.isSpeakerphoneEnabled().toBooleanNonNull()
    }

    /**
     * Sets 640x480 at 15 fps with the standard bitrate, in fixed portrait, or fixed landscape when
     * isH is true.
     */
    override fun setHorizontal(isH: Boolean) {
        var encoderDimensions = VideoEncoderConfiguration.VD_640x480
        var frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
        var orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        if (isH) {
            orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
        }
        val videoEncoderConfiguration = VideoEncoderConfiguration(
            encoderDimensions,
            frameRate,
            VideoEncoderConfiguration.STANDARD_BITRATE,
            orientationMode
        )
        engine?.setVideoEncoderConfiguration(videoEncoderConfiguration)
    }

    override fun getNetworkQuality(): Int {
        //禁用视频，禁用后仅音频通话
        engine?.disableVideo()
        LogUtils.logd("$tag disableVideo   ")
        return 0
    }

    /**
     * Selects the front camera and then sets 640x480 at 15 fps in fixed portrait. The third
     * constructor argument gets degrees (0), in the same place where setHorizontal passes
     * STANDARD_BITRATE.
     */
    override fun getStreamState(): Int {
        var encoderDimensions = VideoEncoderConfiguration.VD_640x480
        var frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
        var degrees = 0
        var orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        val videoEncoderConfiguration = VideoEncoderConfiguration(
            encoderDimensions,
            frameRate,
            degrees,
            orientationMode
        )
        //摄像头朝向
        val cameraConfig = CameraCapturerConfiguration(
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
        )
        engine?.setCameraCapturerConfiguration(cameraConfig)
        engine?.setVideoEncoderConfiguration(videoEncoderConfiguration)
        return 0
    }

    override fun muteLocalAudio(muted: Boolean?): Int {
        //是否停止接收所有远端视频流
        localVideoEnabled = false
        LogUtils.logd("$tag muteAllRemoteVideoStreams muted=$muted   ")
        engine?.muteAllRemoteVideoStreams(muted.toBooleanNonNull())
        return 0
    }

    override fun enableLocalVideo(enabled: Boolean?): Int {
        // Sets localVideoEnabled to true even when enabled is false or null.
        localVideoEnabled = true
        //本地视频是否禁用
        engine?.enableLocalVideo(enabled.toBooleanNonNull())
        LogUtils.logd("$tag enableLocalVideo enabled=$enabled   ")
        return 0
    }

    override fun muteRemoteAudio(muted: Boolean?): Int {
        // Both calls get the same flag: when muted is true, local capture is switched off and no
        // local video is sent; when it is false, both are switched back on.
        engine?.enableLocalVideo(!muted.toBooleanNonNull())
        //是否停止发送视频流
        engine?.muteLocalVideoStream(muted.toBooleanNonNull())
        LogUtils.logd("$tag muteLocalVideoStream muted=$muted   ")
        return 0
    }

    override fun getRoomState(): Int {
        //启用音频
        engine?.enableAudio()
        return 0
    }

    /**
     * Changes the local outgoing audio, not remote video.
     */
    override fun muteRemoteVideo(muted: Boolean?): Int {
        //是否停止发送音频流
        engine?.muteLocalAudioStream(muted.toBooleanNonNull())
        return 0
    }

    override fun enableSpeaker(enabled: Boolean?): Int {
        // Starts or stops local audio capture, not the speaker route.
        engine?.enableLocalAudio(enabled.toBooleanNonNull())
        return 0
    }

    /**
     * Must be called before any other method. It stores the listener, parses the config JSON for
     * the app ID, and creates the engine with a new forwarding handler. When liveConfigBean is
     * null, the app ID passed to the SDK is null.
     */
    fun initEngine(
        context: Context,
        liveConfigBean: LiveConfigBean?,
        handler: RtcEventListener?
    ) {
        this.handler = handler
        this.liveConfig =
            liveConfigBean?.liveConfig?.fromJson(LiveConfigInfoBean::class.java)
        val rtcEventHandler = createEventHandler(handler)
        val config = RtcEngineConfig()
        config.mContext = context
        config.mAppId = this.liveConfig?.appID
        config.mEventHandler = rtcEventHandler
        engine = RtcEngine.create(config)
        engine?.setAudioProfile(
            Constants.AUDIO_PROFILE_DEFAULT,
            Constants.AUDIO_SCENARIO_DEFAULT
        )
    }

    //声音输出路由
    private fun audioRouteName(routing: Int): String {
        // Turns an audio-route code into a Chinese label for logs. Codes 5 and 10 both mean a
        // Bluetooth headset, and any unlisted code gives 未知.
        var newRouteString = ""
        when (routing) {
            0 -> {
                newRouteString = "带麦克风的耳机"
            }
            1 -> {
                newRouteString = "听筒播放"
            }
            2 -> {
                newRouteString = "为不带麦克风的耳机"
            }
            3 -> {
                newRouteString = "扬声器播放（即“免提”）"
            }
            5, 10 -> {
                newRouteString = "蓝牙耳机"
            }
            //暂不支持
            4 -> {
                newRouteString = "（暂不支持）音频路由为外接的扬声器"
            }
            else -> {
                newRouteString = "未知"
            }
        }
        return newRouteString
    }

    /**
     * Each callback captures the listener passed here, not the handler field. Only uids are
     * changed, from int to string. Some overrides only log or call super and send nothing to the
     * listener.
     */
    fun createEventHandler(handler: RtcEventListener?): IRtcEngineEventHandler {
        return object : IRtcEngineEventHandler() {

            override fun onJoinChannelSuccess(
                channel: String?,
                uid: Int,
                elapsed: Int
            ) {
                handler?.onJoinChannelSuccess(
                    channel,
                    uid.toString(),
                    elapsed
                )
            }

            override fun onFirstLocalVideoFramePublished(
                source: Constants.VideoSourceType?,
                elapsed: Int
            ) {
                super.onFirstLocalVideoFramePublished(source, elapsed)
                LogUtils.logd("$tag onFirstLocalVideoFramePublished ${source}   ")
            }

            override fun onRejoinChannelSuccess(
                channel: String?,
                uid: Int,
                elapsed: Int
            ) {
                handler?.onRejoinChannelSuccess(
                    channel,
                    uid.toString(),
                    elapsed
                )
            }

            override fun onError(err: Int) {
                // Agora reports a single code, so it fills both arguments. It is also written to
                // the app log.
                handler?.onError(err, err)
                UpLogHelper.appLog("声网SDK运行时回调错误码:${err}","2003")
            }

            override fun onAudioRouteChanged(routing: Int) {
                super.onAudioRouteChanged(routing)
                val newRouteString = audioRouteName(routing)
                // Only the label for code 3 contains 扬声器播放. Code 3 gives true. Code 4's label
                // mentions 扬声器 but not 扬声器播放, so it gives false, as does every other code.
                val newRoute = newRouteString.contains("扬声器播放")
                handler?.onAudioRouteChanged(newRoute)
                LogUtils.logd("$tag 声网输出路由 onAudioRouteChanged  newRoute=$newRouteString  ")
                UpLogHelper.appLog("声网输出路由 $newRouteString","20060")
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                handler?.onUserOffline(uid.toString(), reason)
                UpLogHelper.appLog("声网已离线 $uid   $reason","2005")
            }

            override fun onUserMuteAudio(uid: Int, muted: Boolean) {
                super.onUserMuteAudio(uid, muted)
            }

            override fun onFirstRemoteVideoDecoded(
                uid: Int,
                width: Int,
                height: Int,
                elapsed: Int
            ) {
                handler?.onFirstRemoteVideoDecoded(
                    uid.toString(),
                    width,
                    height,
                    elapsed
                )
                UpLogHelper.appLog("声网SDK回调视频第一帧","2007")
            }

            override fun onUserMuteVideo(userId: Int, available: Boolean) {
                super.onUserMuteVideo(userId, available)
                // The flag is inverted before it is passed on, so a true value tells the listener
                // that video is disabled. Both this and onUserEnableVideo call the same listener
                // method.
                handler?.onUserEnableVideo(userId.toString(), !available)
            }

            override fun onFirstRemoteAudioFrame(
                uid: Int,
                elapsed: Int
            ) {
                handler?.onFirstRemoteAudioFrame(uid.toString(), elapsed)
                UpLogHelper.appLog("声网SDK回调音频第一帧","2006")
            }

            override fun onAudioPublishStateChanged(
                channel: String?,
                oldState: Int,
                newState: Int,
                elapseSinceLastState: Int
            ) {
                super.onAudioPublishStateChanged(
                    channel,
                    oldState,
                    newState,
                    elapseSinceLastState
                )
                LogUtils.logd("$tag onAudioPublishStateChanged ${channel} ${oldState} ${newState}   ")

            }

            override fun onVideoPublishStateChanged(
                source: Constants.VideoSourceType?,
                channel: String?,
                oldState: Int,
                newState: Int,
                elapseSinceLastState: Int
            ) {
                super.onVideoPublishStateChanged(
                    source,
                    channel,
                    oldState,
                    newState,
                    elapseSinceLastState
                )
                LogUtils.logd("$tag onVideoPublishStateChanged ${channel} ${oldState} ${newState}   ")
            }

            override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
                super.onRemoteVideoStats(stats)
                LogUtils.logd("$tag RTC agora onRemoteVideoStats uid=${stats?.uid} ：width=$${stats?.width}  height=$${stats?.height}")
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                handler?.onUserJoined(uid.toString(), elapsed)
                LogUtils.logd("$tag onUserJoined uid=${uid}    ")
            }

            override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
                super.onUserEnableVideo(uid, enabled)
                // Passes enabled through unchanged, unlike onUserMuteVideo, which inverts its
                // flag.
                handler?.onUserEnableVideo(uid.toString(), enabled)
            }

            override fun onConnectionLost() {
                handler?.onConnectionLost()
                UpLogHelper.appLog("声网音视频掉线","20025")
            }

            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                handler?.onNetworkQuality(uid.toString(), txQuality, rxQuality)
            }

            override fun onVideoSizeChanged(
                source: Constants.VideoSourceType?,
                uid: Int,
                width: Int,
                height: Int,
                rotation: Int
            ) {
                super.onVideoSizeChanged(source, uid, width, height, rotation)
                // Drops the video source and the rotation. The listener gets only uid, width and
                // height.
                handler?.onVideoSizeChanged(uid.toString(), width, height)
            }

            override fun onNetworkTypeChanged(type: Int) {
                handler?.onNetworkTypeChanged(type)
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) {
                handler?.onConnectionStateChanged(state, reason)
            }

            override fun onRemoteVideoStateChanged(
                uid: Int,
                state: Int,
                reason: Int,
                elapsed: Int
            ) {
                handler?.onRemoteVideoStateChanged(
                    uid.toString(),
                    state,
                    reason,
                    elapsed
                )
            }
        }
    }
}
