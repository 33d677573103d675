/*
 * Declares the live-room operations a streaming backend must provide. The operations cover setup
 * with init, local preview and encoder settings, and joining a room from a LiveinfoBean. They also
 * cover remote views, audio and video muting, camera switching, role changes through switchAnchor,
 * watermarking, and teardown through stopLive, exitRoom and release.
 */
package com.brivonia.livelibrary.liveimpl

import android.app.Activity
import android.graphics.Bitmap
import com.tencent.rtmp.ui.TXCloudVideoView
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean

interface LiveRoom {
    /**========================直播间相关=========================*/
    fun init()

    fun startPreview(mAnchorPreviewView: TXCloudVideoView, isSingle: Boolean, landscape: Boolean)

    fun updateLiveInfo(liveinfoBean: LiveinfoBean?)

    fun enterRoom(liveinfoBean: LiveinfoBean?)

    fun updateLocalView(video: TXCloudVideoView)

    fun muteAllRemoteAudio(mute: Boolean)

    fun startRemoteView(remoteUid: String?, mAnchorPreviewView: TXCloudVideoView?, isSingle: Boolean)

    fun muteLocalAudio(mute: Boolean)

    fun muteLocalVideo(mute: Boolean)

    fun switchCamera()


    fun setVideoEncoderParams(isSingle: Boolean, isLandscape: Boolean)

    fun updateRemoteView(remoteUid: String, mAnchorPreviewView: TXCloudVideoView?, isSingle: Boolean)

    /**
     * Takes only a LiveSigBean, so a role change inside a room is driven by the signature data
     * alone, without a full LiveinfoBean.
     */
    fun switchAnchor(current: LiveSigBean?)

    fun stopRemoteView(userId: String)
    fun stopAllRemoteViews()


    fun stopLive(liveActivity: Activity?)

    fun exitRoom()

    fun setWatermark(waterMark: Bitmap)

    fun startLocalAudio()

    /**
     * In RTCLiveImpl this destroys the engine, so init must run again before any other call has an
     * effect.
     */
    fun release(activity: Activity?)

}
