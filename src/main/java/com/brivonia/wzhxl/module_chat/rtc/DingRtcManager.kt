/*
 * Adapts the DingRtcEngine SDK to the RtcController interface. createEngine builds the engine,
 * subscribes to every remote stream and registers a single callback object; after that,
 * applyLiveConfig joins a channel and the view, audio-route and encoder methods configure the
 * running engine. Every engine call uses ?., so calls made before createEngine skip the engine and
 * return 0, a toIntOrZero result or -20000. SDK callbacks are translated into RtcEventListener
 * calls and sent to two receivers: the listener captured at creation and the eventHandler set
 * through setEventHandler. The canvases, remote uid and encoder configuration stay in fields, so
 * setLayout, setLocalMirror and setHorizontal can change one setting and reapply the stored
 * object.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.content.Context
import android.view.View
import com.ding.rtc.DingRtcAuthInfo
import com.ding.rtc.DingRtcEngine
import com.ding.rtc.DingRtcEngineEventListener
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.LiveConfigInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.isProfessWzhTalk
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException

/**
 * 阿里云实现
 */
class DingRtcManager : RtcController {
    /**
     * Null until createEngine runs; every use goes through ?., so earlier calls skip the engine
     * and fall back to each method's own default result.
     */
    private var engine: DingRtcEngine? = null
    val logTag = "RTCDingListener RTCListener"
    /**
     * Written by setRemoteView and read by setLayout, which needs it to address the remote canvas
     * in updateViewConfig.
     */
    private var remoteUid: String? = null
    /**
     * The second receiver of translated SDK events, next to the listener given to createEngine; it
     * is written only through setEventHandler and removeEventHandler.
     */
    var eventHandler: RtcEventListener? = null
        private set
    /**
     * Kept after setLocalView so that setLayout and setLocalMirror can change its render or mirror
     * mode and reapply it; null until setLocalView runs, and until then those changes are skipped.
     */
    private var localCanvas: DingRtcEngine.DingRtcVideoCanvas? = null
    /**
     * Created by setRemoteView and reapplied by setLayout with remoteUid; null until setRemoteView
     * runs.
     */
    private var remoteCanvas: DingRtcEngine.DingRtcVideoCanvas? = null
    /**
     * One encoder configuration is shared by getStreamState, which fills dimensions, frame rate
     * and orientation, and setHorizontal, which changes only orientation and reapplies the whole
     * object. A later setHorizontal therefore keeps the 640x480 at 15 fps set earlier.
     */
    private var encoderConfig = DingRtcEngine.DingRtcVideoEncoderConfiguration()

    /**
     * Copies channel, app id, token and user id from the server config into the SDK auth object
     * and joins using the cached user's nickname as display name. The return value is only
     * joinChannel's immediate code, or -20000 when no engine exists; whether the join actually
     * succeeded arrives later through onJoinChannelResult.
     */
    override fun applyLiveConfig(liveConfigInfoBean: LiveConfigInfoBean): Int {
        val dingRtcAuthInfo = DingRtcAuthInfo()
        dingRtcAuthInfo.channelId = liveConfigInfoBean.channelID
        dingRtcAuthInfo.appId = liveConfigInfoBean.appID
        dingRtcAuthInfo.token = liveConfigInfoBean.token
        dingRtcAuthInfo.userId = liveConfigInfoBean.userId
        val cachedUser = UserInfoCache.getCachedUser()
        var nickname = cachedUser?.nickname
        // When isProfessWzhTalk() is true the display name gets the teacher prefix, so a nickname
        // of abc is sent as 老师：abc.
        if (isProfessWzhTalk()) {
            nickname = "老师：$nickname"
        }
        val result = engine?.joinChannel(dingRtcAuthInfo, nickname) ?: -20000
        LogUtils.logd("$logTag  joinChannel  result=$result  ")
        return result
    }

    /**
     * Does nothing for this engine; joining happens in applyLiveConfig.
     */
    override fun startCall(
        isVideo: Boolean,
        mOrderInfoBean: OrderInfoBean?,
        mSurfaceViewRemote: View?
    ) {

    }

    /**
     * The view argument is not used; the engine renders into whatever canvas setLocalView
     * registered. The SDK result is converted with toInt and then toIntOrZero.
     */
    fun startPreview(mSurfaceViewLocal: View?): Int {
        return engine?.startPreview()?.toInt().toIntOrZero()
    }

    /**
     * Chooses the speakerphone switch or an explicit audio route from three flags and returns 0 on
     * every path. In online state the engine's speakerphone switch is used, while in offline state
     * a route type is set instead.
     */
    override fun updateVideoState(enabled: Boolean?, isHead: Boolean, isOnLineState: Boolean): Int {
        LogUtils.logd("$logTag  setEnableSpeakerphone  enabled=$enabled　isHead=$isHead isOnLineState=$isOnLineState ")
        // An external device takes priority: enabled is ignored on this path, and each branch
        // returns before the general handling below.
        if (isHead) {
            // 蓝牙
            val type = BlueHelper.ensureAudioRoutedToExternalDevice()
            LogUtils.logd("$logTag setEnableSpeakerphone onAudioRouteChanged  enabled=$enabled isHead=$isHead  type=$type")
            // Online, the speakerphone is switched off and no route type is set.
            if (isOnLineState) {
                // 在线模式
                engine?.enableSpeakerphone(false)
                return 0
            } else {
                // 离线模式
                when (type) {
                    // Offline, the type returned by ensureAudioRoutedToExternalDevice picks the
                    // route. A type of 1 switches the speakerphone off and forces the headset
                    // route, 2 sets the Bluetooth route without touching the speakerphone flag,
                    // and any other value sets the default route.
                    1 -> {
                        engine?.enableSpeakerphone(false)
                        engine?.setAudioRouteType(DingRtcEngine.DingRtcAudioRouteType.DingRtcAudioRouteType_Headset)
                        return 0
                    }

                    2 -> {
                        engine?.setAudioRouteType(DingRtcEngine.DingRtcAudioRouteType.DingRtcAudioRouteType_BlueTooth)
                        return 0
                    }

                    else -> {
                        engine?.setAudioRouteType(DingRtcEngine.DingRtcAudioRouteType.DingRtcAudioRouteType_Default)
                        return 0
                    }
                }
            }
        }
        // Without an external device, online state passes enabled to enableSpeakerphone. Offline
        // state maps true to the speakerphone route and false to the earpiece route, and a null
        // enabled goes through toBooleanNonNull first.
        if (isOnLineState) {
            engine?.enableSpeakerphone(enabled.toBooleanNonNull())
        } else {
            if (enabled.toBooleanNonNull()) {
                engine?.setAudioRouteType(DingRtcEngine.DingRtcAudioRouteType.DingRtcAudioRouteType_Speakerphone)
            } else {
                engine?.setAudioRouteType(DingRtcEngine.DingRtcAudioRouteType.DingRtcAudioRouteType_Earpiece)
            }
        }
        return 0
    }

    /**
     * Configures capture and encoding rather than reading any state: 640x480 at 15 fps,
     * orientation fixed by whether the app context reports isH(), and the front camera. Both
     * configurations are then applied and 0 is returned. Before createEngine the values are still
     * written into encoderConfig, but nothing reaches an engine.
     */
    override fun getStreamState(): Int {
        encoderConfig.dimensions = DingRtcEngine.VD_640x480
        //设置视频帧率
        encoderConfig.frameRate = DingRtcEngine.DingRtcVideoEncoderFrameRate.DingRtcVideoEncoderFrameRate_FPS_15.value
        if (BaseApplication.getAppContext().isH()) {
            encoderConfig.orientationMode =
                DingRtcEngine.DingRtcVideoEncoderOrientationMode.DingRtcVideoEncoderOrientationModeFixedLandscape
        } else {
            encoderConfig.orientationMode =
                DingRtcEngine.DingRtcVideoEncoderOrientationMode.DingRtcVideoEncoderOrientationModeFixedPortrait
        }
        val configuration = DingRtcEngine.DingEngineCameraCapturerConfiguration()
        configuration.cameraDirection = DingRtcEngine.DingRtcCameraDirection.CAMERA_FRONT // set front camera
        engine?.setCameraCapturerConfiguration(configuration)
        engine?.setVideoEncoderConfiguration(encoderConfig)
        return 0
    }

    /**
     * 创建引擎并注册回调
     */
    fun createEngine(context: Context, liveConfigBean: LiveConfigBean?, listener: RtcEventListener?) {
        // Replaces the engine reference, subscribes to every remote audio and video stream,
        // defaults remote video to the SD stream type and registers one anonymous listener. The
        // listener argument is captured by that object, so it keeps receiving events even after
        // setEventHandler or removeEventHandler changes eventHandler.
        val sdkVersion = DingRtcEngine.getSDKVersion()
        LogUtils.logd("$logTag  create  version=$sdkVersion   ")
        engine = DingRtcEngine.create(context, "")
        val streamType = DingRtcEngine.DingRtcVideoStreamType.DingRtcVideoStreamTypeSD
        // 订阅所有远程的音视频流；
        engine?.subscribeAllRemoteAudioStreams(true)
        engine?.subscribeAllRemoteVideoStreams(true)
        engine?.setRemoteDefaultVideoStreamType(streamType)
        // Overrides that forward events send the same translated call to listener first and
        // eventHandler second. Those that only call super, and the empty
        // onRemoteVideoResolutionChanged, produce no app event.
        engine?.setRtcEngineEventListener(object : DingRtcEngineEventListener() {
            override fun onApiCalledExecuted(error: Int, api: String?, result: String?) {
                super.onApiCalledExecuted(error, api, result)
            }

            override fun onAudioFocusChange(focusChange: Int) {
                super.onAudioFocusChange(focusChange)
                // A focusChange of -1 is logged as an interruption and every other value as the
                // end of one; no listener is told.
                if (focusChange == -1) {
                    UpLogHelper.appLog("阿里钉钉回调用户audio被中断通知", "20031")
                } else {
                    UpLogHelper.appLog("阿里钉钉回调用户audio中断结束通知", "20032")
                }
            }

            override fun onAudioPublishStateChanged(
                oldState: DingRtcEngine.DingRtcPublishState?,
                newState: DingRtcEngine.DingRtcPublishState?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onAudioPublishStateChanged(oldState, newState, elapseSinceLastState, channel)
            }

            override fun onAudioRouteChanged(routing: DingRtcEngine.DingRtcAudioRouteType?) {
                super.onAudioRouteChanged(routing)
                // The flag is true only for the speakerphone route, so earpiece, headset,
                // Bluetooth and a null routing all report false.
                val speakerphone =
                    DingRtcEngine.DingRtcAudioRouteType.DingRtcAudioRouteType_Speakerphone == routing
                listener?.onAudioRouteChanged(speakerphone)
                eventHandler?.onAudioRouteChanged(speakerphone)
                LogUtils.logd("$logTag 钉钉输出路由 setEnableSpeakerphone onAudioRouteChanged  routing=${routing?.name}")
                UpLogHelper.appLog("阿里钉钉输出路由 ${routing?.name}", "20060")
            }

            override fun onAudioSubscribeStateChanged(
                uid: String?,
                oldState: DingRtcEngine.DingRtcSubscribeState?,
                newState: DingRtcEngine.DingRtcSubscribeState?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onAudioSubscribeStateChanged(uid, oldState, newState, elapseSinceLastState, channel)
            }

            override fun onAudioVolumeIndication(speakers: MutableList<DingRtcEngine.DingRtcAudioVolumeInfo>?) {
                super.onAudioVolumeIndication(speakers)
            }

            override fun onBye(code: Int) {
                super.onBye(code)
            }

            override fun onConnectionLost() {
                super.onConnectionLost()
                listener?.onConnectionLost()
                eventHandler?.onConnectionLost()
                UpLogHelper.appLog("阿里钉钉网络连接断开", "20025")
            }

            // The callback carries no channel or user, so recovery is reported as
            // onRejoinChannelSuccess with empty channel and uid and 0 elapsed.
            override fun onConnectionRecovery() {
                super.onConnectionRecovery()
                listener?.onRejoinChannelSuccess("", "", 0)
                eventHandler?.onRejoinChannelSuccess("", "", 0)
                UpLogHelper.appLog("阿里钉钉网络连接重连成功", "20027")
            }

            override fun onConnectionStatusChanged(
                status: DingRtcEngine.DingRtcConnectionStatus?,
                reason: DingRtcEngine.DingRtcConnectionStatusChangeReason?,
            ) {
                super.onConnectionStatusChanged(status, reason)
            }

            override fun onDingRtcStats(stats: DingRtcEngine.DingRtcStats?) {
                super.onDingRtcStats(stats)
            }

            override fun onDualStreamPublishStateChanged(
                oldState: DingRtcEngine.DingRtcPublishState?,
                newState: DingRtcEngine.DingRtcPublishState?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onDualStreamPublishStateChanged(oldState, newState, elapseSinceLastState, channel)
            }

            // timeCost goes only into the upload log; the listeners get 0 as elapsed.
            override fun onFirstAudioPacketReceived(uid: String?, timeCost: Int) {
                super.onFirstAudioPacketReceived(uid, timeCost)
                listener?.onFirstRemoteAudioFrame(uid, 0)
                eventHandler?.onFirstRemoteAudioFrame(uid, 0)
                UpLogHelper.appLog("阿里钉钉首帧音频接受成功 $timeCost", "20030")
            }

            override fun onFirstAudioPacketSent(uid: String?, timeCost: Int) {
                super.onFirstAudioPacketSent(uid, timeCost)
                UpLogHelper.appLog("阿里钉钉首帧发送成功", "20030")
                LogUtils.logd("$logTag onFirstAudioPacketSent 阿里钉钉首帧发送成功   ")
            }

            override fun onFirstRemoteVideoFrameDrawn(
                uid: String?,
                videoTrack: DingRtcEngine.DingRtcVideoTrack?,
                width: Int,
                height: Int,
                elapsed: Int,
            ) {
                super.onFirstRemoteVideoFrameDrawn(uid, videoTrack, width, height, elapsed)
                // Logged only; no listener is told about the first drawn remote frame.
                LogUtils.logd("$logTag  onFirstRemoteVideoFrameDrawn  width=$width height=$height   ")
            }

            // Forwarded as onFirstRemoteVideoDecoded with width, height and elapsed all 0; the
            // video track is not used and timeCost only reaches the log.
            override fun onFirstVideoPacketReceived(
                uid: String?,
                videoTrack: DingRtcEngine.DingRtcVideoTrack?,
                timeCost: Int,
            ) {
                super.onFirstVideoPacketReceived(uid, videoTrack, timeCost)
                super.onFirstVideoPacketReceived(uid, videoTrack, timeCost)
                listener?.onFirstRemoteVideoDecoded(uid, 0, 0, 0)
                eventHandler?.onFirstRemoteVideoDecoded(uid, 0, 0, 0)
                UpLogHelper.appLog("阿里钉钉首帧视频接受成功 $timeCost", "20030")
            }

            override fun onFirstVideoPacketSend(videoTrack: DingRtcEngine.DingRtcVideoTrack?, timeCost: Int) {
                super.onFirstVideoPacketSend(videoTrack, timeCost)
                UpLogHelper.appLog("阿里钉钉首帧发送成功", "20030")
                LogUtils.logd("$logTag onFirstVideoPacketSend 阿里钉钉首帧发送成功   ")
            }

            // A result of 0 becomes onJoinChannelSuccess carrying a fixed descriptive text and "0"
            // as the second argument. Any other value becomes onError with report code 1 and the
            // SDK result, so callers see join failures on the error path.
            override fun onJoinChannelResult(result: Int, channel: String?, userId: String?, elapsed: Int) {
                // 0 加入成功  其他失败
                super.onJoinChannelResult(result, channel, userId, elapsed)
                LogUtils.logd("$logTag  onJoinChannelResult  result=$result channel=$channel userId=$userId elapsed=$elapsed   ")
                if (result == 0) {
                    listener?.onJoinChannelSuccess("阿里是否加入成功 0是成功，非0是失败", result.toString(), 0)
                    eventHandler?.onJoinChannelSuccess("阿里是否加入成功 0是成功，非0是失败", result.toString(), 0)
                } else {
                    listener?.onError(1, result)
                    eventHandler?.onError(1, result)
                    UpLogHelper.appLog("阿里钉钉SDK运行时onJoinChannelResult回调错误码:$result", "2003")
                }
            }

            override fun onLeaveChannelResult(result: Int, stats: DingRtcEngine.DingRtcStats?) {
                super.onLeaveChannelResult(result, stats)
            }

            override fun onMediaRecordEvent(event: Int, filePath: String?) {
                super.onMediaRecordEvent(event, filePath)
            }

            override fun onNetworkQualityChanged(
                uid: String?,
                upQuality: DingRtcEngine.DingRtcNetworkQuality?,
                downQuality: DingRtcEngine.DingRtcNetworkQuality?,
            ) {
                super.onNetworkQualityChanged(uid, upQuality, downQuality)
                // Both directions are converted by toQualityLevel, so a null quality object on
                // either side yields level 6.
                val level1 = toQualityLevel(upQuality?.value)
                val level2 = toQualityLevel(downQuality?.value)
                listener?.onNetworkQuality(uid, level1, level2)
                eventHandler?.onNetworkQuality(uid, level1, level2)
            }

            override fun onOccurError(error: Int, message: String?) {
                super.onOccurError(error, message)
                LogUtils.logd("$logTag  onOccurError  error=$error message=$message   ")
                // The three listed SDK codes are collapsed to report code 1, the same code a
                // failed join uses; any other error is passed as its own report code. The raw
                // error is always the second argument, so 33620229 gives onError(1, 33620229) and
                // 5 gives onError(5, 5).
                val reportCode =
                    if (error == 16908812 || error == 33620229 || error == 33620485) {
                        1
                    } else {
                        error
                    }
                listener?.onError(reportCode, error)
                eventHandler?.onError(reportCode, error)
                UpLogHelper.appLog("阿里钉钉SDK运行时回调错误码:$error", "2003", message)
            }

            override fun onOccurWarning(warn: Int, message: String?) {
                super.onOccurWarning(warn, message)
            }

            override fun onPerformanceLow() {
                super.onPerformanceLow()
            }

            override fun onPermormanceRecovery() {
                super.onPermormanceRecovery()
            }

            override fun onRemoteUserOffLineNotify(uid: String?, reason: DingRtcEngine.DingRtcUserOfflineReason?) {
                super.onRemoteUserOffLineNotify(uid, reason)
                // reason?.value is null when the SDK supplies no reason, and that null is
                // forwarded unchanged.
                listener?.onUserOffline(uid, reason?.value)
                eventHandler?.onUserOffline(uid, reason?.value)
                UpLogHelper.appLog("阿里钉钉已离线 $uid   ${reason?.value}", "2005")
            }

            override fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {
                super.onRemoteUserOnLineNotify(uid, elapsed)
                // elapsed is dropped and listeners get 0.
                listener?.onUserJoined(uid, 0)
                eventHandler?.onUserJoined(uid, 0)
            }

            override fun onRenderRemoteVideoSizeChanged(
                uid: String?,
                videoTrack: DingRtcEngine.DingRtcVideoTrack?,
                newWidth: Int,
                newHeight: Int,
                oldWidth: Int,
                oldHeight: Int,
            ) {
                // uid.toString() turns a null uid into the text "null". Unlike most overrides
                // here, listeners are notified before super is called.
                LogUtils.logd("$logTag onRemoteVideoResolutionChanged newWidth=$newWidth  newHeight=$newHeight")
                listener?.onVideoSizeChanged(uid.toString(), newWidth, newHeight)
                eventHandler?.onVideoSizeChanged(uid.toString(), newWidth, newHeight)
                super.onRenderRemoteVideoSizeChanged(uid, videoTrack, newWidth, newHeight, oldWidth, oldHeight)
            }

            override fun onRtcLocalAudioStats(stats: DingRtcEngine.DingRtcLocalAudioStats?) {
                super.onRtcLocalAudioStats(stats)
            }

            override fun onRtcLocalVideoStats(stats: DingRtcEngine.DingRtcLocalVideoStats?) {
                super.onRtcLocalVideoStats(stats)
            }

            override fun onRtcRemoteAudioStats(stats: DingRtcEngine.DingRtcRemoteAudioStats?) {
                super.onRtcRemoteAudioStats(stats)
            }

            override fun onRtcRemoteVideoStats(stats: DingRtcEngine.DingRtcRemoteVideoStats?) {
                super.onRtcRemoteVideoStats(stats)
            }

            override fun onScreenSharePublishStateChanged(
                oldState: DingRtcEngine.DingRtcPublishState?,
                newState: DingRtcEngine.DingRtcPublishState?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onScreenSharePublishStateChanged(oldState, newState, elapseSinceLastState, channel)
            }

            override fun onScreenShareSubscribeStateChanged(
                uid: String?,
                oldState: DingRtcEngine.DingRtcSubscribeState?,
                newState: DingRtcEngine.DingRtcSubscribeState?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onScreenShareSubscribeStateChanged(uid, oldState, newState, elapseSinceLastState, channel)
            }

            override fun onSnapshotComplete(
                uid: String?,
                track: DingRtcEngine.DingRtcVideoTrack?,
                path: String?,
                success: Boolean,
            ) {
                super.onSnapshotComplete(uid, track, path, success)
            }

            override fun onSubscribeStreamTypeChanged(
                uid: String?,
                oldStreamType: DingRtcEngine.DingRtcVideoStreamType?,
                newStreamType: DingRtcEngine.DingRtcVideoStreamType?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onSubscribeStreamTypeChanged(uid, oldStreamType, newStreamType, elapseSinceLastState, channel)
            }

            override fun onTryToReconnect() {
                super.onTryToReconnect()
            }

            override fun onUserAudioMuted(uid: String?, isMute: Boolean) {
                super.onUserAudioMuted(uid, isMute)
            }

            override fun onUserVideoMuted(
                uid: String?,
                isMute: Boolean,
                track: DingRtcEngine.DingRtcVideoTrack?,
            ) {
                super.onUserVideoMuted(uid, isMute, track)
                // isMute is inverted into an enabled flag, so a muted video reaches listeners as
                // false; uid is passed through getEmpty.
                listener?.onUserEnableVideo(uid.getEmpty(), !isMute)
                eventHandler?.onUserEnableVideo(uid.getEmpty(), !isMute)
            }

            override fun onVideoPublishStateChanged(
                oldState: DingRtcEngine.DingRtcPublishState?,
                newState: DingRtcEngine.DingRtcPublishState?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onVideoPublishStateChanged(oldState, newState, elapseSinceLastState, channel)
            }

            override fun onVideoSubscribeStateChanged(
                uid: String?,
                oldState: DingRtcEngine.DingRtcSubscribeState?,
                newState: DingRtcEngine.DingRtcSubscribeState?,
                elapseSinceLastState: Int,
                channel: String?,
            ) {
                super.onVideoSubscribeStateChanged(uid, oldState, newState, elapseSinceLastState, channel)
            }

            // Left empty and without a super call, so this event has no effect; size changes reach
            // listeners through onRenderRemoteVideoSizeChanged instead.
            override fun onRemoteVideoResolutionChanged(
                uId: String?,
                videoTrack: DingRtcEngine.DingRtcVideoTrack?,
                oldWidth: Int,
                oldHeight: Int,
                newWidth: Int,
                newHeight: Int,
            ) {
            }
        })
    }

    /**
     * A static SDK factory that needs no engine; isLocal is not used, so local and remote views
     * are built the same way.
     */
    override fun createRenderView(context: Context?, isLocal: Boolean): View? {
        return DingRtcEngine.createRenderTextureView(context)
    }

    /**
     * Unregisters the video sample observer, stops preview and destroys the engine, in that order.
     * An exception from any of these calls is handed to toastException with a label instead of
     * propagating to the caller.
     */
    override fun destroy() {
        try {
            engine?.unRegisterVideoSampleObserver()
            engine?.stopPreview()
            engine?.destroy()
        } catch (e: Exception) {
            e.toastException("阿里销毁")
        }
    }

    /**
     * Returns the SDK result through toIntOrZero; without an engine the null goes through the same
     * extension.
     */
    override fun switchCamera(): Int {
        return engine?.switchCamera().toIntOrZero()
    }

    /**
     * Returns 0 without calling the engine; speaker changes go through updateVideoState.
     */
    override fun enableSpeaker(enabled: Boolean?): Int {
        return 0
    }

    /**
     * Returns 0 without calling the engine; local rendering is set up by setLocalView.
     */
    override fun setLocalRenderView(mSurfaceViewLocal: View?): Int {
        return 0
    }

    /**
     * Only one handler is kept, so a second call replaces the first.
     */
    override fun setEventHandler(handler: RtcEventListener?) {
        this.eventHandler = handler
    }

    /**
     * Ignores muted and turns off the subscription to all remote video streams that createEngine
     * turned on, returning the SDK result through toIntOrZero.
     */
    override fun muteLocalAudio(muted: Boolean?): Int {
        val result = engine?.subscribeAllRemoteVideoStreams(false)
        return result.toIntOrZero()
    }

    override fun enableLocalVideo(enabled: Boolean?): Int {
        return 0
    }

    /**
     * Mutes or unmutes the local microphone according to muted, in the mode that mutes only mic
     * audio; a null muted goes through toBooleanNonNull.
     */
    override fun muteRemoteVideo(muted: Boolean?): Int {
        val result = engine?.muteLocalMic(
            muted.toBooleanNonNull(),
            DingRtcEngine.DingRtcMuteLocalAudioMode.DingRtcMuteOnlyMicAudioMode
        )
        return result.toIntOrZero()
    }

    /**
     * Ignores muted and always turns local video off. It mutes the camera track, stops publishing
     * local video, then disables local video, returning only the last call's result.
     */
    override fun muteRemoteAudio(muted: Boolean?): Int {
        engine?.muteLocalCamera(true, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera)
        engine?.publishLocalVideoStream(false)
        return engine?.enableLocalVideo(false).toIntOrZero()
    }

    /**
     * PC peers get Fill render mode and others get Crop, and both are mirrored. The canvas and uid
     * are stored so that setLayout can later change the mode for the same user.
     */
    override fun setRemoteView(view: View?, uid: String?, isPc: Boolean): Int {
        LogUtils.logd("$logTag  setupRemoteVideo  view=$view　$uid  ")
        //创建DingRtcvideoCanvas实例，设置远端视频显示的view，及显示模式。
        remoteCanvas = DingRtcEngine.DingRtcVideoCanvas()
        remoteCanvas?.view = view
        if (isPc) {
            remoteCanvas?.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeFill
        } else {
            remoteCanvas?.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeCrop
        }
        remoteCanvas?.mirrorMode = DingRtcEngine.DingRtcRenderMirrorMode.DingRtcRenderMirrorModeAllEnabled
        remoteUid = uid
        //调用setRemoteViewConfig设置其渲染画面。
        val remoteResult = engine?.setRemoteViewConfig(
            remoteCanvas,
            uid, // 远端用户的userID
            DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera
        )
        return remoteResult.toIntOrZero()
    }

    /**
     * The local canvas always starts in Crop mode with mirroring on, which setLayout and
     * setLocalMirror may change later. Preview starts here unless isBackByFloat is true, and the
     * method returns 0 whatever the SDK calls return.
     */
    override fun setLocalView(view: View?, uid: String?, isBackByFloat: Boolean): Int {
        LogUtils.logd("$logTag  setupLocalVideo  view=$view　$uid  ")
        //创建DingRtcvideoCanvas实例，设置本地视频显示的view，及显示模式。
        localCanvas = DingRtcEngine.DingRtcVideoCanvas()
        //设置本地视频显示view。
        localCanvas?.view = view
        //设置本地视频渲染方式。 渲染模式
        localCanvas?.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeCrop
        //设置本地视频镜像方式。
        localCanvas?.mirrorMode = DingRtcEngine.DingRtcRenderMirrorMode.DingRtcRenderMirrorModeAllEnabled
        //调用setLocalViewConfig设置DingRtcEngine本地流渲染画面。
        engine?.setLocalViewConfig(
            localCanvas,
            DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera
        )
        if (!isBackByFloat){
            startPreview(null)
        }
        return 0
    }

    /**
     * Returns whether the engine reports the speakerphone as enabled, passed through
     * toBooleanNonNull.
     */
    override fun isPublishing(): Boolean {
        val enableSpeakerphone = engine?.isSpeakerphoneEnabled()
        return enableSpeakerphone.toBooleanNonNull()
    }

    /**
     * Disables local video and returns the SDK result through toIntOrZero.
     */
    override fun getNetworkQuality(): Int {
        val result = engine?.enableLocalVideo(false)
        return result.toIntOrZero()
    }

    /**
     * Enables local video and then starts publishing it. Only the publish result is returned, so
     * the enableLocalVideo result does not reach the caller.
     */
    override fun getCallState(): Int {
        engine?.enableLocalVideo(true)
        val result = engine?.publishLocalVideoStream(true)
        return result.toIntOrZero()
    }

    override fun getCameraState(): Int {
        return 0
    }

    /**
     * Starts publishing local audio and returns the SDK result through toIntOrZero.
     */
    override fun getRoomState(): Int {
        val result = engine?.publishLocalAudioStream(true)
        return result.toIntOrZero()
    }

    // 网络质量值加一，空值记为6，6记为0
    private fun toQualityLevel(txQuality: Int?): Int? {
        // Worked values: 2 gives 3, raw 5 and null both give 6, and raw 6 gives 0 because the
        // check on the next line looks at the input, not at level.
        val level = if (txQuality == null) 6 else txQuality.toIntOrZero() + 1
        return if (txQuality == 6) 0 else level
    }

    /**
     * isFill true selects Crop mode and false selects Fill mode. The local canvas is changed and
     * reapplied only when longHeight is true, while the remote canvas, addressed by the uid stored
     * in setRemoteView, is always reapplied. isPc is only logged.
     */
    override fun setLayout(isFill: Boolean, longHeight: Boolean, isPc: Boolean) {
        LogUtils.logd("$logTag  setRenderMode  isFill=$isFill longHeight=$longHeight  isPc=$isPc ")
        if (longHeight) {
            if (isFill) {
                localCanvas?.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeCrop
            } else {
                localCanvas?.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeFill
            }
            engine?.updateViewConfig(
                localCanvas,
                "",
                DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera
            )
        }
        if (isFill) {
            remoteCanvas?.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeCrop
        } else {
            remoteCanvas?.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeFill
        }
        //渲染模式。
        val resultRemote = engine?.updateViewConfig(
            remoteCanvas,
            remoteUid,
            DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera
        )
        LogUtils.logd(
            "$logTag  setRenderMode  isFill=$isFill longHeight=$longHeight  isPc=$isPc result=$resultRemote"
        )
    }

    /**
     * Only the mirror mode changes, and the render mode stays as setLocalView or setLayout left
     * it. The canvas is not touched until setLocalView has created it.
     */
    override fun setLocalMirror(mirror: Boolean) {
        if (mirror) {
            localCanvas?.mirrorMode = DingRtcEngine.DingRtcRenderMirrorMode.DingRtcRenderMirrorModeAllEnabled
        } else {
            localCanvas?.mirrorMode = DingRtcEngine.DingRtcRenderMirrorMode.DingRtcRenderMirrorModeAllDisable
        }
        val result = engine?.updateViewConfig(localCanvas, "", DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera)
        LogUtils.logd("$logTag  switchMirrorMode result=$result mirror=$mirror localCanvas=${localCanvas?.mirrorMode}  view=${localCanvas?.view} ")
    }

    /**
     * Only orientation changes. Dimensions and frame rate stay as getStreamState set them, or as
     * the freshly constructed configuration holds them if it never ran.
     */
    override fun setHorizontal(isH: Boolean) {
        if (isH) {
            encoderConfig.orientationMode =
                DingRtcEngine.DingRtcVideoEncoderOrientationMode.DingRtcVideoEncoderOrientationModeFixedLandscape
        } else {
            encoderConfig.orientationMode =
                DingRtcEngine.DingRtcVideoEncoderOrientationMode.DingRtcVideoEncoderOrientationModeFixedPortrait
        }
        engine?.setVideoEncoderConfiguration(encoderConfig)
    }

    /**
     * Clears the handler whatever is passed, even a different one; the listener captured in
     * createEngine is unaffected.
     */
    override fun removeEventHandler(handler: RtcEventListener?) {
        this.eventHandler = null
    }

    /**
     * Leaves the channel and returns the SDK result, or -20000 when no engine exists, the same
     * fallback applyLiveConfig uses.
     */
    override fun sendMessage(isSentMsg: Boolean): Int {
        val result = engine?.leaveChannel()
        return result ?: -20000
    }
}
