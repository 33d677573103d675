/*
 * Implements LiveRoom on the TRTC SDK and holds one TRTCCloud engine in cloud from init until
 * release. init gets the shared engine through createCloud, which also registers a listener that
 * turns SDK callbacks into MessageEvents posted on LiveManager.observable; it then sets the camera
 * and the mute image. Later calls such as startPreview, enterRoom and switchAnchor reach the
 * engine only through cloud?., so before init or after release they do nothing. The camera side
 * lives in LiveManager.isFrontCamera and is shared by init, startPreview and switchCamera.
 */
package com.brivonia.livelibrary.liveimpl

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.brivonia.livelibrary.LiveImageResIds
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.model.LiveUserBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.loadImg
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import org.json.JSONException
import org.json.JSONObject

/**TRTC*/
class RTCLiveImpl :LiveRoom{

    /**
     * Prefix for every log line of this class, including those written from the listener in
     * createCloud.
     */
    var logTag: String="LiveManage RTCLiveImpl"
        private set

    /**
     * The engine used by every operation; it is null before init and after release, and each call
     * goes through ?. so it is skipped while null.
     */
    var cloud: TRTCCloud? = null
        private set

    override fun startPreview(mAnchorPreviewView: TXCloudVideoView, isSingle: Boolean, landscape: Boolean) {
        // Render and encoder settings are applied before startLocalPreview, so the first captured
        // frames already use them.
        configureLocalRender()
        setVideoEncoderParams(isSingle,landscape)
        LogUtils.logd("$logTag  setPreView  $cloud")
        // The camera side comes from LiveManager.isFrontCamera, which switchCamera keeps current.
        cloud?.startLocalPreview(LiveManager.isFrontCamera, mAnchorPreviewView)
    }

    /**房间参数信息更新*/
    override fun updateLiveInfo(liveinfoBean: LiveinfoBean?) {
    }
    /**进入房间*/
    override fun enterRoom(liveinfoBean: LiveinfoBean?) {
        LogUtils.logd("$logTag  enterRoom  liveSigBean ${liveinfoBean?.liveSigBean?.privateMapKey} ")
        // A null liveinfoBean or liveSigBean skips entering the room entirely, with no callback
        // and no error.
        liveinfoBean?.liveSigBean?.apply {
            val params = TRTCCloudDef.TRTCParams()
            params.sdkAppId = toIntOrZero(sdkAppId)
            params.userId = userId
            params.strRoomId = roomId
            params.userSig = userSig
            // isAnchor goes through toBooleanNonNull here; the anchor role is chosen only when
            // that yields true, and every other value joins as audience.
            if ( toBooleanNonNull(isAnchor)) {
                params.role = TRTCCloudDef.TRTCRoleAnchor
            } else {
                params.role = TRTCCloudDef.TRTCRoleAudience
            }
            // privateMapKey is set only when it is non-empty, so a null or empty key leaves the
            // TRTCParams default in place.
            if (!privateMapKey.isNullOrEmpty()) {
                params.privateMapKey = privateMapKey
            }
            // Joining is asynchronous; the result arrives through onEnterRoom or onError in the
            // listener registered by createCloud.
            cloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
        }
    }

    /**========================音视频相关=========================*/

    override fun setVideoEncoderParams(isSingle: Boolean, landscape: Boolean) {
        LogUtils.logd("$logTag  setVideoEncoderParam  isSingle=$isSingle landscape=$landscape")
        val param = TRTCCloudDef.TRTCVideoEncParam()
        // isSingle only picks one of two resolution presets; the frame rate of 15 and bitrate of
        // 850 are shared by both cases.
        if (isSingle) {
            param.videoResolution = 62
        } else {
            param.videoResolution = 7
        }
        param.videoFps = 15
        param.videoBitrate = 850
        //设置横屏参数（此接口影响远端看到的本地画面模式）
        if (landscape) {
            param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
        } else {
            param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        }
        // With a null cloud the built param is discarded, so calling this before init leaves no
        // setting behind.
        cloud?.setVideoEncoderParam(param)
    }

    override fun updateLocalView(video: TXCloudVideoView) {
        cloud?.updateLocalView(video)
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        cloud?.muteAllRemoteAudio(mute)
    }

    override fun startRemoteView(remoteUid: String?, mAnchorPreviewView: TXCloudVideoView?, isSingle: Boolean) {
        LogUtils.logd("$logTag  startRemoteView  $remoteUid")
        // Render params for the big stream are set before the view starts, so the first remote
        // frame is drawn in fill mode with mirror type 0 and no rotation.
        val params = TRTCCloudDef.TRTCRenderParams()
        if (isSingle) {
            params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        } else {
            params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        }
        params.mirrorType = 0
        params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0
        cloud?.setRemoteRenderParams(remoteUid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
        cloud?.startRemoteView(remoteUid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mAnchorPreviewView)
    }

    override fun stopRemoteView(userId: String) {
        cloud?.stopRemoteView(userId)
    }

    override fun muteLocalAudio(mute: Boolean) {
        cloud?.muteLocalAudio(mute)
    }

    override fun muteLocalVideo(mute: Boolean) {
        // Only the big stream is muted; the call's order of arguments puts the stream type first.
        cloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute)
        LogUtils.logd(logTag+"  muteVideo  isSelected $mute ")

    }

    override fun switchCamera() {
        // The flag is flipped even when cloud is null, so the next init or startPreview opens the
        // newly chosen camera.
        LiveManager.isFrontCamera = !LiveManager.isFrontCamera
        cloud?.switchCamera()
    }

    /**停止推流并停止所有远端视频*/
    override fun stopAllRemoteViews() {
        // Stops outgoing publishing as well as all remote playback, not only the remote views.
        cloud?.stopPublishing()
        cloud?.stopAllRemoteView()
    }

    /**断开房间*/
    override fun stopLive(liveActivity: Activity?) {
        // Audio capture and preview are stopped before leaving the room; cloud stays set, so the
        // same engine can enter a room again without init.
        cloud?.stopLocalAudio()
        cloud?.stopLocalPreview()
        cloud?.exitRoom()
    }


    override fun exitRoom() {
        // Leaves the room without stopping local audio or preview itself, unlike stopLive.
        cloud?.exitRoom()
    }

    override fun setWatermark(waterMark: Bitmap) {
        // The width ratio scales with the bitmap's aspect ratio: a 200x100 bitmap gives 51.06383 /
        // 100 * 200 / 480 ≈ 0.213 of the frame width.
        var width = 51.06383f / waterMark.height * waterMark.width / 480.0f
        // Clamped to 1 so bitmaps wider than about 9.4 times their height still fit within the
        // frame width.
        if (width > 1) width = 1.0f
        //设置水印
        cloud?.setWatermark(waterMark, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 0.06f, 0.85f, width)
        LogUtils.logd("$logTag setWaterMark  width=${waterMark.width} height=${waterMark.height} width=$width")
    }

    override fun startLocalAudio() {
        cloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
    }

    override fun release(activity: Activity?) {
        // A 1x1 bitmap replaces both the mute image and the watermark on the engine before it is
        // destroyed.
        val bitmap:Bitmap=Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888)
        cloud?.setVideoMuteImage(bitmap,5)
        //设置水印
        cloud?.setWatermark(bitmap, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 0.01f.toFloat(), 0.01f.toFloat(), 0.01f)
        // The cloud field is cleared with the destroyed instance. Only init sets it again.
        TRTCCloud.destroySharedInstance()
        cloud = null
    }

    /**
     * Must run before every other method to have any effect; it can run again after release,
     * because createCloud asks for the shared instance afresh.
     */
    override fun init() {
        cloud=createCloud()
        TRTCCloud.setConsoleEnabled(false)
        TRTCCloud.setLogLevel(0)
        cloud?.setGSensorMode(0)
        val deviceManager = cloud?.deviceManager
        // Points capture at the side stored in LiveManager.isFrontCamera, so capture starts on the
        // camera the user last chose.
        deviceManager?.switchCamera(LiveManager.isFrontCamera)

        // Sets the image sent while local video is muted; when an avatar has to load, the image is
        // applied later from the loader's callback.
        updateMuteImage()
    }

    override fun switchAnchor(current: LiveSigBean?) {
        LogUtils.logd("$logTag  switchAnchor  liveSigBean ${current?.privateMapKey} ")
        // A null current does nothing: no key update and no role change.
        current?.apply {
            try {
                val jsonObject = JSONObject()
                // Builds {"api":"updatePrivateMapKey","params":{"privateMapKey":…}} and hands it
                // to callExperimentalAPI as a string.
                jsonObject.put("api", "updatePrivateMapKey")
                val paramobject = JSONObject()
                paramobject.put("privateMapKey", privateMapKey)
                jsonObject.put("params", paramobject)
                val jsonString = jsonObject.toString()
                cloud?.callExperimentalAPI(jsonString)
            } catch (e: JSONException) {
                e.printStackTrace()
                e.toastException("更新privateMapKey 出错")
            }

            // Anchors switch role and start audio capture; audience members switch role and stop
            // it. Local video is not touched in either case.
            if (isAnchor) {
                cloud?.switchRole(TRTCCloudDef.TRTCRoleAnchor)
                cloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
            } else {
                cloud?.switchRole(TRTCCloudDef.TRTCRoleAudience)
                cloud?.stopLocalAudio()
            }
        }

    }

    override fun updateRemoteView(remoteUid: String, mAnchorPreviewView: TXCloudVideoView?, isSingle: Boolean) {
        LogUtils.logd("$logTag  updateRemoteView  remoteUid $remoteUid ")
        // Stops the user's current view, then starts the big stream in the new view. Unlike
        // startRemoteView it sets no render params, and isSingle is not used.
        stopRemoteView(remoteUid)
        cloud?.startRemoteView(remoteUid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mAnchorPreviewView)
    }

    /**========================SDK直播回调=======================*/
    fun createCloud(): TRTCCloud {
        // sharedInstance returns the process-wide engine, so each call to createCloud adds another
        // listener to the same engine.
        val trtcCloud = TRTCCloud.sharedInstance(BaseApplication.instance)
        // Each callback logs, and most then post a MessageEvent whose LiveUserBean payload carries
        // only the fields set in that callback.
        trtcCloud.addListener(object : TRTCCloudListener() {

            override fun onEnterRoom(time: Long) {
                super.onEnterRoom(time)
                LogUtils.logd("$logTag TRTCCloudListener onEnterRoom  time $time ")
                // The SDK's time value is forwarded unchanged in LiveUserBean.time.
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_ENTER,
                        LiveUserBean().apply {
                            this.time=time
                        }))
            }
            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                LogUtils.logd("$logTag TRTCCloudListener onError: $errMsg[$errCode]  extraInfo=${extraInfo?.toString()}")
                // The payload reuses LiveUserBean: the error code goes in reason and the readable
                // message with extra info goes in netQuality.
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_RTC_ERROR,
                        LiveUserBean().apply {
                            this.reason=errCode
                            this.netQuality= "onError: $errMsg[$errCode]  extraInfo=${extraInfo?.toString()}"
                        }))
            }

            override fun onExitRoom(reason: Int) {
                super.onExitRoom(reason)
                LogUtils.logd("$logTag TRTCCloudListener onExitRoom  reason $reason ")
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_EXIT,
                        LiveUserBean().apply {
                            this.reason=reason
                        }))
            }

            override fun onFirstAudioFrame(userId: String?) {
                super.onFirstAudioFrame(userId)
                LogUtils.logd("$logTag TRTCCloudListener onFirstAudioFrame  userId $userId  ")
                // time is fixed at 1000 and available at true, together with the remote userId.
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_FIRST_FRAME,
                        LiveUserBean().apply {
                            this.time=1000
                            this.userId=userId
                            this.available=true
                        }))
            }

            // Only logged; no event is posted for the first video frame.
            override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
                super.onFirstVideoFrame(userId, streamType, width, height)
                LogUtils.logd("$logTag TRTCCloudListener onFirstVideoFrame  userId $userId  ")
            }

            override fun onNetworkQuality(locatQuality: TRTCCloudDef.TRTCQuality?, remoteQualities: ArrayList<TRTCCloudDef.TRTCQuality>?) {
                super.onNetworkQuality(locatQuality, remoteQualities)
                // Only the local quality is turned into text; remoteQualities is ignored.
                val qualityText = getNetworkQualityText(locatQuality)
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_NETQUALITY,
                        LiveUserBean().apply {
                            this.netQuality=qualityText
                        }))
            }

            override fun onRemoteUserEnterRoom(userId: String?) {
                super.onRemoteUserEnterRoom(userId)
                LogUtils.logd("$logTag TRTCCloudListener onRemoteUserEnterRoom  userId $userId ")
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_REMOTE_ENTER,
                        LiveUserBean().apply {
                            this.time=1000
                            this.userId=userId
                        }))
            }

            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
                super.onRemoteUserLeaveRoom(userId, reason)
                LogUtils.logd("$logTag TRTCCloudListener onRemoteUserLeaveRoom  userId $userId  $reason")
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_USER_LEAVE,
                        LiveUserBean().apply {
                            this.userId=userId
                            this.reason=reason
                        }))
            }

            override fun onSwitchRole(errCode: Int, errMsg: String?) {
                super.onSwitchRole(errCode, errMsg)
                LogUtils.logd("$logTag TRTCCloudListener onSwitchRole  errCode $errCode  $errMsg")
                LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_SWITCHROLE,
                        LiveUserBean().apply {
                            // Mirrors onError: the result code travels in reason and the message
                            // in netQuality.
                            this.reason=errCode
                            this.netQuality=errMsg
                        }))
            }

            override fun onSwitchRoom(errCode: Int, errMsg: String?) {
                super.onSwitchRoom(errCode, errMsg)
                // Only logged; no event is posted for a room switch.
                LogUtils.logd("$logTag TRTCCloudListener onSwitchRoom  errCode $errCode  $errMsg")
            }

            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                super.onUserAudioAvailable(userId, available)
                LogUtils.logd("$logTag TRTCCloudListener onUserAudioAvailable available $available userId $userId")
                // An event is posted only for a non-null userId; a null one is dropped after
                // logging.
                userId?.apply {
                    LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_USER_AUDIO,
                            LiveUserBean().apply {
                                this.userId = userId
                                this.available=available
                            }))
                }
            }

            override fun onUserVideoAvailable(userId: String?, available: Boolean) {
                super.onUserVideoAvailable(userId, available)
                LogUtils.logd("$logTag TRTCCloudListener onUserVideoAvailable  available $available userId $userId")
                // As with audio, a null userId is dropped after logging and no video event is
                // posted.
                userId?.apply {
                    LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_USER_VIDEO,
                            LiveUserBean().apply {
                                this.userId = userId
                                this.available=available
                            }))
                }
            }

            override fun onUserVideoSizeChanged(userId: String?, streamType: Int, newWidth: Int, newHeight: Int) {
                super.onUserVideoSizeChanged(userId, streamType, newWidth, newHeight)
                LogUtils.logd("$logTag TRTCCloudListener onUserVideoSizeChanged: newWidth=$newWidth   newHeight=$newHeight   userId=$userId   streamType=$streamType  ")
            }

            // Warnings are only logged, never forwarded as events.
            override fun onWarning(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onWarning(errCode, errMsg, extraInfo)
                LogUtils.logd("$logTag TRTCCloudListener onWarning: $errMsg[$errCode]  extraInfo=${extraInfo?.toString()}")
            }
        })
        return trtcCloud
    }

    /** * 获取当前网络质量 */
    fun getNetworkQualityText(quality: TRTCCloudDef.TRTCQuality?): String {
        var netQuality = "未知"
        // quality 3 returns "网络:一般"; a null quality or a value outside 0 to 6 keeps the default
        // and returns "网络:未知".
        when (quality?.quality) {
            0 -> netQuality = "未知"
            1 -> netQuality = "很好"
            2 -> netQuality = "好"
            3 -> netQuality = "一般"
            4 -> netQuality = "差"
            5 -> netQuality = "很差"
            6 -> netQuality = "不可用"
        }
        return "网络:$netQuality"
    }

    /**
     * 配置本地视频渲染参数
     */
    fun configureLocalRender() {
        // Called from startPreview before the encoder settings; it repeats setGSensorMode(0) from
        // init and sets fill mode, mirror type 0 and no rotation for the local view.
        cloud?.setGSensorMode(0)
        val param = TRTCCloudDef.TRTCRenderParams()
        param.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        param.mirrorType = 0
        param.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0
        cloud?.setLocalRenderParams(param)
    }

    fun updateMuteImage() {
        // When isProfess() is true, the bundled default image is used without looking at the
        // cached avatar.
        if (isProfess()) {
            val bitmap = BitmapFactory.decodeResource(BaseApplication.instance.resources, LiveImageResIds.ic_live_line_default)
            cloud?.setVideoMuteImage(bitmap, 5)
        } else {
            val userInfoCache = UserInfoCache.getCachedUser()
            val avatar = userInfoCache?.avatar
            // A missing cached user or an empty avatar also falls back to the default image,
            // applied at once.
            if (avatar.isNullOrEmpty()) {
                val bitmap = BitmapFactory.decodeResource(BaseApplication.instance.resources, LiveImageResIds.ic_live_line_default)
                LogUtils.logd("$logTag setVideoMuteImage  avatar=$avatar bitmap${bitmap.width}")
                cloud?.setVideoMuteImage(bitmap, 5)
            } else {
                // The engine is read from cloud when the callback runs, so if release has cleared
                // it in between, the loaded image is dropped.
                avatar.loadImg() { isSuccess,file->
                    LogUtils.logd("$logTag setVideoMuteImage  isSuccess=$isSuccess length=${file?.length()}")
                    // A failed load, a null file or an empty file falls back to the default image.
                    if (isSuccess&&file!=null&&file.length()>0) {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        cloud?.setVideoMuteImage(bitmap, 5)
                    } else {
                        val bitmap = BitmapFactory.decodeResource(BaseApplication.instance.resources, LiveImageResIds.ic_live_line_default)
                        cloud?.setVideoMuteImage(bitmap, 5)
                    }
                }
            }
        }
    }
}
