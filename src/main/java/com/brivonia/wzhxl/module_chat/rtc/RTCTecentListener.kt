/*
 * Adapts the Tencent TRTC SDK to the app's RtcController interface by wrapping the shared
 * TRTCCloud, turning controller calls into SDK calls and relaying SDK callbacks to up to two
 * RtcEventListener targets, mainHandler and subHandler. init must run first, because every SDK
 * call goes through the nullable cloud field and does nothing while it is null, including after
 * onExitRoom clears it. A session typically runs init, then applyLiveConfig to enter a room, then
 * the onEnterRoom callback, view and audio-route calls, sendMessage to exit and drop handlers, and
 * destroy. Methods share state through localRenderParam, remoteUserId (set by setRemoteView, read
 * by setLayout) and speakerOn (written by the route callback, read by isPublishing).
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.live2.V2TXLivePremier
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.LiveConfigInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException

/**
 * 腾讯视频
 */
class RTCTecentListener : RtcController {
    val tag ="RTCTecentListener RTCListener"
    /**
     * Set by init and cleared in onExitRoom, so any method that uses it after exit does nothing
     * until init runs again.
     */
    private var cloud: TRTCCloud? = null
    private var liveConfig: LiveConfigBean? = null
    /**
     * Holds the result of the last onAudioRouteChanged callback; it stays false until the SDK
     * first reports a route.
     */
    private var speakerOn: Boolean? = false
    /**
     * Set only by init and cleared by sendMessage; it receives every relayed callback before
     * subHandler.
     */
    var mainHandler: RtcEventListener? = null
        private set

    /**
     * Assigned from removeEventHandler and cleared by setEventHandler and sendMessage; both
     * handlers get the same relayed events.
     */
    var subHandler: RtcEventListener? = null
        private set
    /**
     * Stored by setRemoteView so that setLayout can later re-apply remote render params to the
     * same user; it stays null until then.
     */
    private var remoteUserId: String? = null
    /**
     * One params object shared by setLayout, setLocalMirror and setLocalView, so a change made
     * through one stays in place for the others until overwritten.
     */
    val localRenderParam: TRTCCloudDef.TRTCRenderParams by lazy {
        TRTCCloudDef.TRTCRenderParams().apply {
            fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        }
    }
    /**
     * Starts true, so the first switchCamera call asks the SDK for the non-front camera.
     */
    private var useFrontCamera: Boolean = true

    /**
     * Turns an SDK audio-route number into a label used only for logs and uploaded app logs;
     * values outside 0..4 get the unknown label.
     */
    private fun describeRoute(route: Int): String = when (route) {
        0 -> "扬声器播放（即“免提”）"
        1 -> "听筒播放"
        2 -> "有线耳机播放"
        3 -> "蓝牙耳机播放"
        4 -> "USB 声卡播放"
        else -> "未知"
    }


    /**
     * Traced cases: null input gives raw = 6 and returns 6; input 6 returns 0; any other value,
     * for example 3, returns whatever toIntOrZero gives for it.
     */
    private fun toTxQualityLevel(txQuality: Int?): Int {
        // 无数据时为 6，质量值 6 映射为 0
        val raw = txQuality.toIntOrZero().let { if (txQuality == null) 6 else it }
        return if (txQuality == 6) 0 else raw
    }

    /**
     * 初始化
     */
    fun init(context: Context, liveConfigBean: LiveConfigBean?, handler: RtcEventListener?) {
        // The handler passed here becomes mainHandler, and it is the only way to set it.
        mainHandler = handler
        liveConfig = liveConfigBean

        // sharedInstance returns the SDK singleton, so every instance of this class drives the
        // same underlying cloud.
        cloud = TRTCCloud.sharedInstance(context).apply {
            // 设置接收模式：自动接收音频和视频
            setDefaultStreamRecvMode(true, true)
        }
        // A new listener object is created for each registration; it reads mainHandler, subHandler
        // and cloud at callback time rather than copying them.
        cloud?.addListener(createTrtcListener())
        cloud?.setGSensorMode(0)
        // The premier observer only logs the licence-load result; it does not affect the rest of
        // the flow.
        V2TXLivePremier.setObserver(object : V2TXLivePremier.V2TXLivePremierObserver() {
            override fun onLicenceLoaded(result: Int, reason: String) {
                LogUtils.logd("$tag onLicenceLoaded: result:$result, reason:$reason")
            }
        })
    }

    /**
     * Builds the callback object that translates TRTC events into RtcEventListener calls, always
     * notifying mainHandler before subHandler and uploading selected events through UpLogHelper.
     */
    fun createTrtcListener(): TRTCCloudListener {
        return object : TRTCCloudListener() {
            override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
                super.onAudioRouteChanged(newRoute, oldRoute)
                // Only the speaker route counts as true; earpiece, wired and Bluetooth routes all
                // give false.
                val speaker = newRoute == TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER
                mainHandler?.onAudioRouteChanged(speaker)
                subHandler?.onAudioRouteChanged(speaker)
      // Stored so that isPublishing can report the current route without asking the SDK.
      speakerOn=speaker
                val now =describeRoute(newRoute)
                val old = describeRoute(oldRoute)
                LogUtils.logd("$tag 腾讯输出路由 onAudioRouteChanged  newRoute=$now  nameOld=$old isSpeaker=$speaker")
                UpLogHelper.appLog("腾讯输出路由 $now", "20060")

            }

            override fun onCameraDidReady() {
                super.onCameraDidReady()
                LogUtils.logd("$tag onCameraDidReady ")

            }

            /**
             * Loss and recovery are forwarded to both handlers; recovery is reported as
             * onRejoinChannelSuccess with empty strings and zero.
             */
            override fun onConnectionLost() {
                super.onConnectionLost()
                mainHandler?.onConnectionLost()
                subHandler?.onConnectionLost()
                UpLogHelper.appLog("腾讯网络连接断开", "20025")
            }

            override fun onConnectionRecovery() {
                super.onConnectionRecovery()
                mainHandler?.onRejoinChannelSuccess("", "", 0)
                subHandler?.onRejoinChannelSuccess("", "", 0)
                UpLogHelper.appLog("腾讯网络连接重连成功", "20027")
            }

            /**
             * A positive result starts local audio and reports a join to both handlers; zero or
             * negative is reported as onError with code 1 and the raw result as the second
             * argument.
             */
            override fun onEnterRoom(result: Long) {
                super.onEnterRoom(result)
                LogUtils.logd("$tag onEnterRoom succeed $result")
                if (result > 0) {
                    cloud?.startLocalAudio(1)
                    mainHandler?.onJoinChannelSuccess("腾讯是否加入成功 0是成功，非0是失败", result.toString(), 0)
                    subHandler?.onJoinChannelSuccess("腾讯是否加入成功 0是成功，非0是失败", result.toString(), 0)
                } else {
                    mainHandler?.onError(1, result.toInt())
                    subHandler?.onError(1, result.toInt())
                    UpLogHelper.appLog(
                        "腾讯SDK运行时onJoinChannelResult回调错误码:$result",
                            "2003",
                    )
                }
            }

            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                // Codes -1314 and -5 are folded into 1, the same first argument onEnterRoom uses
                // for a failed entry, so listeners can treat them alike; the raw code still goes
                // as the second argument.
                val finalErrorCode =
                    if (errCode == -1314 || errCode == -5) {
                        1
                    } else {
                        errCode
                    }
                mainHandler?.onError(finalErrorCode, errCode)
                subHandler?.onError(finalErrorCode, errCode)
                val keySet = extraInfo?.keySet()
                val stringBuffer = StringBuffer()
                stringBuffer.append("${errCode}${errMsg}")
                // Each extra entry is appended as key and JSON value; a value that fails to
                // serialize is skipped, so the rest of the message is still logged and uploaded.
                keySet?.forEach {
                    val value = extraInfo?.get(it)
                    try {
                        stringBuffer.append(" key=${it} value=${value.toJson()}")
                    } catch (_: Exception) {
                    }
                }
                LogUtils.logd("${tag} onError ${stringBuffer}")
                UpLogHelper.appLog(
                    "腾讯SDK运行时回调错误码:$errCode",
                    "2003", stringBuffer.toString()
                )
            }

            /**
             * Reasons 0 to 2 get distinct log lines and any other value is logged as is; handlers
             * are not notified from here.
             */
            override fun onExitRoom(reason: Int) {
                super.onExitRoom(reason)
                when (reason) {
                    0 -> {
                        LogUtils.logd("$tag Exit current room by calling the 'exitRoom' api of sdk ...")
                    }

                    1 -> {
                        LogUtils.logd("$tag Kicked out of the current room by server through the restful api...")
                    }

                    2 -> {
                        LogUtils.logd("$tag Current room is dissolved by server through the restful api...")
                    }

                    else -> {
                        LogUtils.logd("$tag Current room is $reason")
                    }
                }
                // Dropping the reference after exit turns all later control calls into no-ops
                // until init obtains the shared instance again.
                cloud = null
            }

            /**
             * First-frame events pass zero as the elapsed-time argument, since the SDK callback
             * supplies none.
             */
            override fun onFirstAudioFrame(userId: String?) {
                super.onFirstAudioFrame(userId)
                mainHandler?.onFirstRemoteAudioFrame(userId, 0)
                subHandler?.onFirstRemoteAudioFrame(userId, 0)
                UpLogHelper.appLog(
                    "腾讯首帧音频接受成功",
                    "20030"
                )
                LogUtils.logd("$tag onFirstAudioFrame ${userId}")
            }

            override fun onFirstVideoFrame(
                userId: String?,
                streamType: Int,
                width: Int,
                height: Int
            ) {
                super.onFirstVideoFrame(userId, streamType, width, height)
                mainHandler?.onFirstRemoteVideoDecoded(userId, width, height, 0)
                subHandler?.onFirstRemoteVideoDecoded(userId, width, height, 0)
                UpLogHelper.appLog(
                    "腾讯首帧视频接受成功 $width $height",
                    "20030",
                )
                LogUtils.logd("$tag onFirstVideoFrame ${userId}")
            }

            /**
             * Only the first entry of the remote list is used; further remote users' quality is
             * ignored.
             */
            override fun onNetworkQuality(
                localQuality: TRTCCloudDef.TRTCQuality?,
                remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
            ) {
                super.onNetworkQuality(localQuality, remoteQuality)

                // 取本地与对端的质量值
                val localQ = localQuality?.quality
                val remoteQ = remoteQuality?.firstOrNull()?.quality
                // 本地分数
                val meQualityV2 = toTxQualityLevel(localQ)
                // 对端分数
                val peerQualityV2 = toTxQualityLevel(remoteQ)
                // Round-trip times are always reported as 0, because the TRTC quality objects used
                // here carry no RTT.
                val meRtt =
                    0
                val peerRtt =
                    0
                // The main handler always gets the local score, even when localQuality is null, in
                // which case the user id is null and the score is 6.
                mainHandler?.onNetworkQuality(
                    localQuality?.userId,
                    meQualityV2,
                    meRtt
                )
                val peerUid = remoteQuality?.firstOrNull()?.userId
                // The sub handler is notified only when a remote entry has a non-empty id, and it
                // receives peerQualityV2 as the score.
                if (!peerUid.isNullOrEmpty()) {
                    subHandler?.onNetworkQuality(peerUid, peerQualityV2, peerRtt)
                }
            }

            /**
             * Joins and leaves are relayed to both handlers; joins pass 0 as the elapsed time and
             * leaves pass the SDK reason through.
             */
            override fun onRemoteUserEnterRoom(userId: String?) {
                super.onRemoteUserEnterRoom(userId)
                mainHandler?.onUserJoined(userId, 0)
                subHandler?.onUserJoined(userId, 0)

                LogUtils.logd("$tag onRemoteUserEnterRoom ${userId}")
            }

            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
                super.onRemoteUserLeaveRoom(userId, reason)
                mainHandler?.onUserOffline(userId, reason)
                subHandler?.onUserOffline(userId, reason)
                UpLogHelper.appLog("腾讯已离线 $userId   $reason", "2005")
                LogUtils.logd("$tag onRemoteUserLeaveRoom ${userId}  reason=$reason")

            }


            override fun onSendFirstLocalAudioFrame() {
                super.onSendFirstLocalAudioFrame()
                UpLogHelper.appLog("腾讯首帧音频发送成功", "20030")
                LogUtils.logd("$tag onSendFirstLocalAudioFrame ")
            }

            override fun onSendFirstLocalVideoFrame(streamType: Int) {
                super.onSendFirstLocalVideoFrame(streamType)
                UpLogHelper.appLog("腾讯首帧视频发送成功", "20030")
                LogUtils.logd("$tag onSendFirstLocalVideoFrame ")

            }


            /**
             * Audio availability is only logged and not relayed, unlike video availability below.
             */
            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                super.onUserAudioAvailable(userId, available)
                LogUtils.logd("$tag onUserAudioAvailable ${userId}  available=$available")

            }

            override fun onUserVideoAvailable(userId: String?, available: Boolean) {
                super.onUserVideoAvailable(userId, available)
                // getEmpty converts a null user id before relaying, whereas the size-change
                // callback below uses toString.
                mainHandler?.onUserEnableVideo(userId.getEmpty(), available)
                subHandler?.onUserEnableVideo(userId.getEmpty(), available)
                LogUtils.logd("$tag onUserVideoAvailable ${userId}  available=$available")

            }

            override fun onUserVideoSizeChanged(
                userId: String?,
                streamType: Int,
                newWidth: Int,
                newHeight: Int
            ) {
                super.onUserVideoSizeChanged(userId, streamType, newWidth, newHeight)
                // For a null user id, toString gives the text "null" rather than an empty string.
                mainHandler?.onVideoSizeChanged(userId.toString(), newWidth, newHeight)
                subHandler?.onVideoSizeChanged(userId.toString(), newWidth, newHeight)
                LogUtils.logd("$tag SizeChanged uid=${userId} ：width=$newWidth  height=${newHeight}")
            }
        }
    }

    override fun createRenderView(context: Context?, isLocal: Boolean): View {
        // The isLocal flag is not used; local and remote views are both TXCloudVideoView with
        // their surface kept out of the top Z-order.
        val videoView: View =
            TXCloudVideoView(context)
        (videoView as? TXCloudVideoView)?.surfaceView?.setZOrderOnTop(false)
        return videoView
    }

    /**
     * Copies the credentials into TRTCParams and starts room entry; the outcome arrives later
     * through onEnterRoom, not through the return value.
     */
    override fun applyLiveConfig(liveConfigInfoBean: LiveConfigInfoBean): Int {
        // 创建TRTCParams配置
        val params = TRTCCloudDef.TRTCParams().apply {
            // A missing or non-numeric app id becomes whatever toIntOrZero yields rather than
            // throwing.
            sdkAppId = liveConfigInfoBean.sdkAppId.toIntOrZero()
            userId = liveConfigInfoBean.userId
            strRoomId = liveConfigInfoBean.strRoomId
            userSig = liveConfigInfoBean.userSig
            privateMapKey = liveConfigInfoBean.privateMapKey

        }

        // 按直播类型选择进房场景
        if (liveConfigInfoBean.liveType == "1") {
            // Live type "1" enters with scene 0 and every other value, including null, with scene
            // 2.
            cloud?.enterRoom(params, 0)
        } else {
            cloud?.enterRoom(params, 2)
        }
        LogUtils.logd("$tag enterRoom ${liveConfigInfoBean.liveType}")
        // Always returns 0, even when cloud is null and no room entry was attempted.
        return 0
    }

    /**
     * Exits the room and tells mainHandler with the given flag, then clears both handlers.
     */
    override fun sendMessage(isSentMsg: Boolean): Int {
        cloud?.exitRoom()
        // The notification must come before the handlers are cleared; in the other order the leave
        // event would reach no one.
        mainHandler?.onLeaveChannel(isSentMsg)
        mainHandler =null
        subHandler =null
        return 0
    }

    /**
     * Unmutes the local big video stream, the opposite of getNetworkQuality, which mutes it.
     */
    override fun getCallState(): Int {
        LogUtils.logd("$tag enableVideo false")
        cloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false)
        return 0
    }

    /**
     * Applies beauty style 1 at level 3 through the beauty manager; it does nothing if cloud is
     * null.
     */
    override fun getCameraState(): Int {
        // 设置美颜样式为自然
        cloud?.beautyManager?.setBeautyStyle(1)
        // 设置美颜级别 范围：0-9
        cloud?.beautyManager?.setBeautyLevel(3f)
        return 0
    }

    override fun setLayout(isFill: Boolean, longHeight: Boolean, isPc: Boolean) {
        // Local render params change only when longHeight is true, but remote params are rebuilt
        // and applied on every call to whatever user setRemoteView last stored.
        LogUtils.logd("$tag  setRenderMode  isFill=$isFill longHeight=$longHeight  isPc=$isPc ")
        // 1. 设置本地视频填充模式
        if (longHeight) {
            if (isFill) {
                localRenderParam.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
            } else {
                localRenderParam.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
            }
            // Reuses the shared localRenderParam, so any mirror setting made earlier by
            // setLocalMirror or setLocalView is kept.
            cloud?.setLocalRenderParams(localRenderParam)
        }

        // 2. 设置远程视频渲染参数
        val remoteParam = TRTCCloudDef.TRTCRenderParams().apply {
            mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE  // 不镜像

            // TRTC_VIDEO_RENDER_MODE_FILL：图像铺满屏幕，超出显示视窗的视频部分将自动裁剪
            // TRTC_VIDEO_RENDER_MODE_FIT：图像长边填满屏幕，短边区域会被填充黑色
            if (isFill) {
                fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL  // 填充模式（可能裁剪视频）
            } else {
                fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT  // 适应模式（保持完整画面）
            }
        }

        // 3. 应用远程视频渲染设置
        cloud?.setRemoteRenderParams(
            remoteUserId,  // 目标用户ID
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,  // 视频流类型：大画面
            remoteParam
        )

    }

    /**
     * Releases the SDK singleton; any exception is shown with toastException instead of being
     * thrown to the caller.
     */
    override fun destroy() {
        try {
            TRTCCloud.destroySharedInstance()
        } catch (e: Exception) {
            e.toastException("腾讯销毁")
        }
    }

    /**
     * Passes the flag, after toBooleanNonNull, to muteAllRemoteVideoStreams, so it toggles
     * incoming video for all remote users.
     */
    override fun muteLocalAudio(muted: Boolean?): Int {
        LogUtils.logd("$tag muteLocalVideoStream $muted")
        cloud?.muteAllRemoteVideoStreams(muted.toBooleanNonNull())
        return 0
    }

    /**
     * The flag is inverted: enabled true unmutes the local big stream and false mutes it.
     */
    override fun enableLocalVideo(enabled: Boolean?): Int {
        LogUtils.logd("$tag enableLocalVideo $enabled")
        cloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, !enabled.toBooleanNonNull())
        return 0
    }

    /**
     * The argument is ignored and subHandler is set to null.
     */
    override fun setEventHandler(handler: RtcEventListener?) {
        subHandler = null
    }

    /**
     * Updates the shared local params and applies them at once; a later setLocalView call resets
     * mirroring to enabled.
     */
    override fun setLocalMirror(mirror: Boolean) {
        if (mirror) {
            localRenderParam.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
        } else {
            localRenderParam.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE
        }
        cloud?.setLocalRenderParams(localRenderParam)
    }

    /**
     * Passes the flag to muteLocalVideo on the big stream, so true stops sending local camera
     * video.
     */
    override fun muteRemoteAudio(muted: Boolean?): Int {
        LogUtils.logd("$tag muteLocalVideoStream $muted")
        cloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, muted.toBooleanNonNull())
        return 0
    }

    /**
     * Passes the flag to muteLocalAudio, so true stops sending the local microphone.
     */
    override fun muteRemoteVideo(muted: Boolean?): Int {
        LogUtils.logd("$tag muteLocalAudioStream $muted")
        cloud?.muteLocalAudio(muted.toBooleanNonNull())
        return 0
    }

    /**
     * Builds a fresh encoder config each call, with the same values as getStreamState except that
     * the orientation follows isH.
     */
    override fun setHorizontal(isH: Boolean) {
        val encodeParam = TRTCCloudDef.TRTCVideoEncParam()
        if (isH) {
            encodeParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
        } else {
            encodeParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        }
        // Bitrate may drop to minVideoBitrate when enableAdjustRes lets the SDK adapt resolution
        // to the network.
        encodeParam.videoBitrate = 900
        encodeParam.videoResolution = 62
        encodeParam.enableAdjustRes = true
        encodeParam.videoFps = 15
        encodeParam.minVideoBitrate = 100
        // 对应大流摄像头
        cloud?.setVideoEncoderParam(encodeParam)
    }

    /**
     * Does nothing; local preview is attached through setLocalView or startCall.
     */
    override fun setLocalRenderView(mSurfaceViewLocal: View?): Int {
        return 0
    }

    /**
     * Toggles the stored flag first and then passes the new value: starting from true, the first
     * call sends false and the second sends true.
     */
    override fun switchCamera(): Int {
        useFrontCamera = !useFrontCamera
        cloud?.deviceManager?.switchCamera(useFrontCamera)
        return 0
    }

    /**
     * The flag is inverted into a mute: enabled true unmutes local audio and false mutes it.
     */
    override fun enableSpeaker(enabled: Boolean?): Int {

        LogUtils.logd("$tag enableLocalAudio $enabled")
        cloud?.muteLocalAudio(!enabled.toBooleanNonNull())
        return 0
    }

    /**
     * Starts the front-camera preview only when the view is a TXCloudVideoView; other view types
     * are ignored, as are isVideo and the order bean.
     */
    override fun startCall(isVideo: Boolean, mOrderInfoBean: OrderInfoBean?, mSurfaceViewLocal: View?) {
        LogUtils.logd("$tag  startPreview startRecording   view=${mSurfaceViewLocal}")
        if (mSurfaceViewLocal is TXCloudVideoView) {
            cloud?.startLocalPreview(true, mSurfaceViewLocal)
        }
    }

    /**
     * Installs the argument as subHandler, replacing any earlier one; passing null clears it.
     */
    override fun removeEventHandler(handler: RtcEventListener?) {
        subHandler = handler

    }

    /**
     * 接通后调整网络
     */
    override fun getStreamState(): Int {
        //大流摄像头默认配置
        val encodeParam = TRTCCloudDef.TRTCVideoEncParam()
        // 允许根据网络状况动态调整分辨率
        encodeParam.enableAdjustRes = true
        // 设置视频帧率
        encodeParam.videoFps = 15

        // 设置分辨率模式
        encodeParam.videoResolutionMode =
            TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        encodeParam.minVideoBitrate = 100
        // 比特率
        encodeParam.videoBitrate = 900
        encodeParam.videoResolution =
            62
        // Always portrait, so calling this after setHorizontal(true) switches the encoder back to
        // portrait.
        cloud?.setVideoEncoderParam(encodeParam)

        // 设置网络质量控制策略
        val qosParam = TRTCCloudDef.TRTCNetworkQosParam().apply {
            // Favours smoothness with control mode 1; this is applied in the same call as the
            // encoder settings.
            preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
            controlMode = 1
        }
        cloud?.setNetworkQosParam(qosParam)
        return 0
    }

    /**
     * Mutes the local big video stream; getCallState undoes it.
     */
    override fun getNetworkQuality(): Int {
        LogUtils.logd("$tag disableVideo true")
        cloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true)
        return 0
    }

    /**
     * Forces fill mode and mirroring onto the shared local params before attaching the preview;
     * uid and isBackByFloat are not used.
     */
    override fun setLocalView(view: View?,uid:String?,isBackByFloat:Boolean): Int {
        localRenderParam.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        // 本地画面镜像
        localRenderParam.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
        cloud?.setLocalRenderParams(localRenderParam)
        // 设置本地预览视图
        attachLocalPreview(view)
        return 0
    }


    /**
     * Returns 0 whether or not a preview started, so callers cannot tell a non-TXCloudVideoView
     * view from success.
     */
    fun attachLocalPreview(view: View?): Int {
        if (view is TXCloudVideoView) {
            LogUtils.logd("$tag startPreview $view")
            cloud?.startLocalPreview(true, view)
            return 0
        }
        return 0
    }

    /**
     * Reports whether the last route callback said speaker, not whether a stream is being
     * published.
     */
    override fun isPublishing(): Boolean {
        return  speakerOn.toBooleanNonNull()
    }

    /**
     * Unmutes the local microphone; it is the counterpart of enableSpeaker(false) and
     * muteRemoteVideo(true).
     */
    override fun getRoomState(): Int {
        LogUtils.logd("$tag muteLocalAudio false")
        cloud?.muteLocalAudio(false)
        return 0
    }

    override fun setRemoteView(view: View?, uid: String?, isPc: Boolean): Int {
        LogUtils.logd("$tag setupRemoteVideo uid=$uid  view=${view?.javaClass?.name}")

        // Stored before the type check, so setLayout will target this uid even if the view could
        // not be attached.
        remoteUserId = uid

        // Render params are set before startRemoteView, so the first frame already uses fill mode
        // without mirroring.
        if (view is TXCloudVideoView) {
            // 设置远程视频渲染参数
            val remoteParam = TRTCCloudDef.TRTCRenderParams().apply {
                fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL  // 填充模式（可能裁剪视频）

                mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE  // 不镜像
            }
            cloud?.setRemoteRenderParams(
                uid,  // 目标用户ID
                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,  // 视频流类型：大画面
                remoteParam
            )
            cloud?.startRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
        }
        return 0
    }

    /**
     * The enabled flag is used only when isHead is false; isOnLineState is never read.
     */
    override fun updateVideoState(enabled: Boolean?, isHead: Boolean, isOnLineState: Boolean): Int {
        LogUtils.logd("$tag setEnableSpeakerphone onAudioRouteChanged  $enabled $isHead")
        if (isHead) {
            // BlueHelper result 2 selects route 3 and result 1 selects route 2; any other result,
            // including 0, falls back to the earpiece.
            val type = BlueHelper.ensureAudioRoutedToExternalDevice()
            LogUtils.logd("$tag setEnableSpeakerphone onAudioRouteChanged  $enabled $isHead  type=${type}")
            when (type) {
                2 -> {
                    cloud?.setAudioRoute(3) // 蓝牙耳机播放
                }

                1 -> {
                    cloud?.setAudioRoute(2) // 有线耳机播放
                }

                else -> {
                    cloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
                }
            }

        } else {
            // BlueHelper is switched first, then the SDK route is set to match, so both point at
            // the speaker or both at the earpiece.
            if (enabled.toBooleanNonNull()) {
                BlueHelper.changeToSpeaker()
                cloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER) // 扬声器播放
            } else {
                BlueHelper.changeToReceiver()
                cloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
            }
        }
        return 0
    }


}
