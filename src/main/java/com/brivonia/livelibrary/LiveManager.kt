/*
 * Holds one process-wide live session and forwards camera, audio, video and remote-view calls to a
 * single LiveRoom implementation that startLive chooses and initializes. Until startLive runs, and
 * again after destroy, liveImpl is null and every forwarding method does nothing. startLive stops
 * and releases any earlier implementation before it builds the next one, so calling it again
 * switches rooms. destroy clears the view map and list, the stored info and signature, and
 * isReady. Observers registered on observable stay until removeObserver or clearObservers is
 * called.
 */
package com.brivonia.livelibrary

import android.app.Activity
import android.graphics.Bitmap
import com.tencent.rtmp.ui.TXCloudVideoView
import com.brivonia.livelibrary.liveimpl.LiveRoom
import com.brivonia.livelibrary.liveimpl.RTCLiveImpl
import com.brivonia.livelibrary.liveimpl.StandardLiveImpl
import com.brivonia.livelibrary.model.LiveViewBean
import com.melrenia.des.common.download.VideoPlayNotifier
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.isProfess
import java.util.Observer

object LiveManager {
    private const val TAG = "LiveManage"
    /**
     * Only startLive assigns a new instance, and destroy sets it back to null.
     */
    private var liveImpl: LiveRoom? = null

    /**
     * startLive writes this even when its argument is null, destroy clears it, and isMqttMsg reads
     * it.
     */
    var liveInfo: LiveinfoBean? = null
        private set

    var liveSig: LiveSigBean? = null

    var isStarted = false
    var isReady = false
    var isFrontCamera = true
    val observable = VideoPlayNotifier()

    val liveViews = mutableMapOf<String, LiveViewBean>()
    val liveViewList = mutableListOf<LiveViewBean>()


    fun setBitmap(bitmap: Bitmap) {
        liveImpl?.setWatermark(bitmap)
    }

    fun startLocalAudio() {
        liveImpl?.startLocalAudio()

    }

    fun startRemoteView(remoteUid: String?, mAnchorPreviewView: TXCloudVideoView?, isSingle: Boolean = false) {
        liveImpl?.startRemoteView(remoteUid, mAnchorPreviewView, isSingle)
    }

    fun startLive(liveinfoBean: LiveinfoBean?) {
        liveInfo = liveinfoBean

        // The old instance is stopped and released with a null Activity before it is dropped, so
        // it is torn down before its replacement is built.
        liveImpl?.stopLive(null)
        liveImpl?.release(null)
        liveImpl = null

        // When isProfess() is true, the RTC implementation is built whatever liveServiceType
        // holds; otherwise the standard one is used.
        if (isProfess()) {
            when (liveinfoBean?.liveServiceType) {
                else -> {
                    liveImpl = RTCLiveImpl()
                }
            }
        } else {
            liveImpl = StandardLiveImpl()
        }
        liveImpl?.init()

        LogUtils.logd("$TAG startServiceLive isMqttMsg=${isMqttMsg()}")

    }

    /**
     * True only when chatRoomServiceType is exactly "0" and mqttConfig is non-null. For example,
     * type "1", or "0" with no mqttConfig, gives false, and so does a null liveInfo.
     */
    fun isMqttMsg(): Boolean {
        return liveInfo?.chatRoomServiceType != null && liveInfo?.chatRoomServiceType == "0" && liveInfo?.mqttConfig != null
    }

    fun stopRemoteView(userId: String) {
        liveImpl?.stopRemoteView(userId)
    }

    fun loginWithSig(liveSigBean: LiveSigBean?) {
        liveImpl?.switchAnchor(liveSigBean)
    }

    fun toggleCamera() {
        // The flag is flipped separately from the call below, so it changes even when no
        // implementation exists.
        isFrontCamera = !isFrontCamera
        liveImpl?.switchCamera()
    }

    fun setLocalVideoView(video: TXCloudVideoView) {
        liveImpl?.updateLocalView(video)
    }

    fun startRemotePlay(
        remoteUid: String,
        mAnchorPreviewView: TXCloudVideoView?,
        isSingle: Boolean = false
    ) {
        liveImpl?.updateRemoteView(remoteUid, mAnchorPreviewView, isSingle)
    }

    fun sendLiveInfo(liveinfoBean: LiveinfoBean?) {
        liveImpl?.updateLiveInfo(liveinfoBean)
    }

    fun addObserver(observer: Observer?) {
        // A null observer is ignored here, while removeObserver accepts only non-null values.
        if (observer != null) {
            observable?.addObserver(observer)
        }
    }

    fun removeObserver(observer: Observer) {
        observable?.deleteObserver(observer)

    }

    fun clearObservers() {
        observable?.deleteObservers()
    }


    fun destroy(activity: Activity?) {
        // Unlike stopLive, this also empties liveViewList; isStarted and isFrontCamera keep their
        // values.
        liveViews.clear()
        liveViewList.clear()

        liveImpl?.release(activity)
        liveImpl = null

        liveInfo = null
        liveSig = null

        isReady = false
    }

    fun initLive(liveinfoBean: LiveinfoBean?) {
        liveImpl?.enterRoom(liveinfoBean)

    }

    fun stopLive(liveActivity: Activity?) {
        // Only liveViews is cleared here, and liveViewList keeps its entries until destroy.
        liveViews.clear()

        liveImpl?.stopLive(liveActivity)
    }

    fun exitRoom() {
        liveImpl?.exitRoom()
    }

    fun pauseLive() {
        // Stops every remote view without leaving the room; exitRoom is the separate call for
        // that.
        liveImpl?.stopAllRemoteViews()
    }

    fun setInteractionSelected(isSelected: Boolean) {
        // Selecting interaction passes the flag straight through as the mute state for all remote
        // audio.
        liveImpl?.muteAllRemoteAudio(isSelected)
    }

    fun setAudioSelected(isSelected: Boolean) {
        liveImpl?.muteLocalAudio(isSelected)
    }

    fun setVideoSelected(isSelected: Boolean) {
        liveImpl?.muteLocalVideo(isSelected)
    }

    fun startPreview(mAnchorPreviewView: TXCloudVideoView, isSingle: Boolean, landscape: Boolean) {
        liveImpl?.startPreview(mAnchorPreviewView,isSingle,landscape)
    }

    fun setLayout(isSingle: Boolean, landscape: Boolean) {

        liveImpl?.setVideoEncoderParams(isSingle,landscape)
    }
}
