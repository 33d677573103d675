/*
 * Plays a live room as a pull stream through a Tencent V2TXLivePlayer, and hands the room to an
 * RTCLiveImpl delegate once LiveManager holds a signature. init() must run first. It creates the
 * player and attaches an observer that turns playback callbacks into MessageEvents on
 * LiveManager.observable, and writes width, height and fill data into LiveManager.liveInfo.
 * enterRoom() then starts the selected pull URL, and startRemoteView or startPreview bind the
 * render view. Most LiveRoom calls forward to the delegate when one is set. Player calls do
 * nothing after release() or after the switch to the delegate, because both null the player.
 */
package com.brivonia.livelibrary.liveimpl

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.model.LiveUserBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.LivePullUrlBean
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson

class StandardLiveImpl : LiveRoom {

    val logTag = "LiveManage StandardLiveImpl"

    private val invalidValue = -1
    private val errorCodeFour = -4
    private val errorCodeFive = -5
    private val errorCodeSix = -6
    private val errorCodeSeven = -7
    private val httpPrefix = "http://"
    private val httpsPrefix = "https://"
    private val rtmpPrefix = "rtmp://"
    private val flvSuffix = ".flv"
    private val secretKeyName = "txSecret"
    private val stateOne = 1
    private val stateTwo = 2
    private val fillModeFlag = 1
    /**
     * Set only when enterRoom switches to RTCLiveImpl. While it is set, the forwarding methods
     * hand their work to it. exitRoom and release clear it.
     */
    private var delegate: LiveRoom? = null
    /**
     * Created by init() and cleared by release(). Every use goes through ?., so player calls made
     * before init or after release do nothing.
     */
    private var player: V2TXLivePlayer? = null

    /**
     * Joins each key and value as "key:value" followed by two spaces, logs the result under the
     * given name and returns it. For example, a bundle with a=1 and b=x yields "a:1  b:x  ". A
     * null bundle logs and returns an empty string.
     */
    private fun dumpBundle(extraInfo: Bundle?, name: String): String {
        val sb = StringBuilder()
        extraInfo?.keySet()?.forEach {
            sb.append("${it}:${extraInfo.get(it)}  ")
        }
        val buffer = sb.toString()
        LogUtils.logd("$logTag $name  $buffer ")
        return buffer
    }

    override fun setVideoEncoderParams(isSingle: Boolean, landscape: Boolean) {
        delegate?.setVideoEncoderParams(isSingle, landscape)

    }

    override fun stopRemoteView(userId: String) {
        // isPlaying reports 1 while a stream plays, and stopPlay is issued only in that case. A
        // repeated stop just logs. The delegate is told in both cases.
        val playing = player?.isPlaying
        if (playing == 1) {
            val mStopPlayRet = player?.stopPlay()
            LogUtils.logd("$logTag stopRemoteView  stop=$mStopPlayRet userId=$userId isPlaying=$playing ")
        } else {
            LogUtils.logd("$logTag stopRemoteView 已经调过stopPlay userId=$userId isPlaying=$playing ")
        }
        delegate?.stopRemoteView(userId)
    }

    override fun muteLocalAudio(isSelected: Boolean) {
        delegate?.muteLocalAudio(isSelected)
    }

    override fun stopLive(liveActivity: Activity?) {
        // With a delegate, closing the screen is left to it. Without one, the activity is finished
        // here. A null activity makes this call only stop the player.
        player?.stopPlay()
        if (delegate != null) {
            delegate?.stopLive(liveActivity)
        } else {
            liveActivity?.finish()
        }
    }

    override fun exitRoom() {
        // Only drops the delegate. The player is neither stopped nor released, so pull playback
        // continues until stopLive, stopAllRemoteViews or release.
        delegate = null

    }

    override fun setWatermark(bitmap: Bitmap) {
        delegate?.setWatermark(bitmap)
    }

    override fun startLocalAudio() {
        delegate?.startLocalAudio()
    }

    override fun release(activity: Activity?) {
        // Stops playback and releases the delegate before dropping both references. A later
        // session needs init() again to get a player.
        player?.stopPlay()
        delegate?.release(activity)
        player = null
        delegate = null
    }

    override fun init() {
        player = V2TXLivePlayerImpl(BaseApplication.getApplication())
        // Takes the minimum and maximum cache time in seconds. Equal values pin the buffer at one
        // second.
        player?.setCacheParams(1.0f, 1.0f)
        player?.setObserver(object : V2TXLivePlayerObserver() {
            override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer?, volume: Int) {
                super.onPlayoutVolumeUpdate(player, volume)
                LogUtils.logd("$logTag onPlayoutVolumeUpdate  ")
            }

            override fun onAudioPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
                super.onAudioPlaying(player, firstPlay, extraInfo)
                // The first audio frame and the first video frame both post code 802, so a single
                // start can post it twice.
                if (firstPlay) {
                    LiveManager.observable.postMessage(MessageEvent(802, LiveUserBean().apply { time = 100L }))
                }
                dumpBundle(extraInfo, "onAudioPlaying firstPlay=$firstPlay")
            }

            override fun onWarning(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
                super.onWarning(player, code, msg, extraInfo)
                dumpBundle(extraInfo, "onWarning $code $msg")
            }

            override fun onReceiveSeiMessage(player: V2TXLivePlayer?, payloadType: Int, data: ByteArray?) {
                super.onReceiveSeiMessage(player, payloadType, data)
            }

            override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
                super.onVideoPlaying(player, firstPlay, extraInfo)
                if (firstPlay) {
                    LiveManager.observable.postMessage(MessageEvent(802, LiveUserBean().apply { time = 100L }))
                }
                dumpBundle(extraInfo, "onVideoPlaying firstPlay=$firstPlay")
            }

            override fun onStatisticsUpdate(player: V2TXLivePlayer?, statistics: V2TXLiveDef.V2TXLivePlayerStatistics?) {
                super.onStatisticsUpdate(player, statistics)
                // Sums the video and audio bitrates into one label, e.g. 1500 and 64 give
                // "1564kps". It is posted as netQuality on every statistics update.
                val sumBitrates = "${statistics?.videoBitrate.toIntOrZero() + statistics?.audioBitrate.toIntOrZero()}kps"
                LiveManager.observable.postMessage(
                        MessageEvent(
                                MessageEvent.MSG_LIVE_NETQUALITY,
                                LiveUserBean().apply { netQuality = sumBitrates }
                        )
                )
            }

            override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onConnected(player, extraInfo)
                dumpBundle(extraInfo, "onConnected")
            }

            override fun onSnapshotComplete(player: V2TXLivePlayer?, image: Bitmap?) {
                super.onSnapshotComplete(player, image)
            }

            override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(player, code, msg, extraInfo)
                dumpBundle(extraInfo, "onError $code $msg")
                // The error code goes into reason, and the message with the code goes into
                // netQuality. For example, msg "timeout" with code 3 gives "onError: timeout[3]
                // ".
                LiveManager.observable.postMessage(
                        MessageEvent(
                                MessageEvent.MSG_LIVE_RTC_ERROR,
                                LiveUserBean().apply {
                                    reason = code
                                    netQuality = "onError: $msg[$code]  "
                                }
                        )
                )
            }

            override fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) {
                super.onVideoResolutionChanged(player, width, height)
                // A zero or negative size skips the liveInfo update and the event, and only logs.
                if (width.toIntOrZero() > 0 && height.toIntOrZero() > 0) {
                    val started = LiveManager.isStarted.toBooleanNonNull()
                    // True when height is more than 1.4 times width. For example, 720x1280 gives
                    // 1.78 and yields true, while 1280x720 gives 0.56 and yields false. The flag
                    // goes into the last fill entry's isFill, which updateLiveInfo reads when that
                    // entry is selected.
                    val isLandscape = height * 1.0f / width * 1.0f > 1.4f
                    LiveManager.liveInfo?.listFill?.last()?.isFill = isLandscape
                    LiveManager.liveInfo?.width = width.toIntOrZero()
                    LiveManager.liveInfo?.height = height.toIntOrZero()
                    LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_WH_CHANGE,
                            LiveUserBean().apply { time = 100L }))
                }
                LogUtils.logd("$logTag onVideoResolutionChanged width=$width  height=$height ")
            }

            override fun onRenderVideoFrame(player: V2TXLivePlayer?, videoFrame: V2TXLiveDef.V2TXLiveVideoFrame?) {
                super.onRenderVideoFrame(player, videoFrame)
                LogUtils.logd("$logTag onRenderVideoFrame width=${videoFrame?.width}  height=${videoFrame?.height} ")
            }

            override fun onPlayoutAudioFrame(player: V2TXLivePlayer?, audioFrame: V2TXLiveDef.V2TXLiveAudioFrame?) {
                super.onPlayoutAudioFrame(player, audioFrame)
            }

            override fun onAudioLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onAudioLoading(player, extraInfo)
                dumpBundle(extraInfo, "onAudioLoading")
            }

            override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onVideoLoading(player, extraInfo)
                dumpBundle(extraInfo, "onVideoLoading")
            }
        })
    }

    override fun muteAllRemoteAudio(isSelected: Boolean) {
        delegate?.muteAllRemoteAudio(isSelected)
        // After forwarding, true pauses the player's audio and false resumes it. The stream itself
        // keeps running.
        if (isSelected) {
            player?.pauseAudio()
        } else {
            player?.resumeAudio()
        }
    }

    override fun stopAllRemoteViews() {
        // Stops the pull stream first, then lets the delegate stop its own views.
        player?.stopPlay()
        delegate?.stopAllRemoteViews()
    }

    override fun updateLocalView(video: TXCloudVideoView) {
        delegate?.updateLocalView(video)
    }

    override fun switchAnchor(liveSigBean: LiveSigBean?) {
        delegate?.switchAnchor(liveSigBean)
    }

    override fun enterRoom(info: LiveinfoBean?) {
        LogUtils.logd("$logTag enterRoom startPlay $delegate ${LiveManager.liveSig}")
        // 有连麦签名且尚未切换时，改用 RTC 实现进入房间
        if (delegate == null && LiveManager.liveSig != null) {
            // With no delegate yet, stopLive(null) only stops the player. release(null) then nulls
            // the player, so from here on the RTC delegate is the only active path.
            stopLive(null)
            release(null)
            delegate = RTCLiveImpl()
            delegate?.init()
            // The delegate enters with LiveManager.liveInfo, not with the info argument.
            delegate?.enterRoom(LiveManager.liveInfo)
            player?.stopPlay()
            player = null
            return
        }

        val listLine = info?.listLine
        // Prefers the line already marked as selected. Otherwise it takes the first line and marks
        // it, so later calls pick the same line. An empty list logs an empty address below.
        var bean = listLine?.firstOrNull { it.isSelect }
        if (bean == null) {
            bean = listLine?.firstOrNull()
            bean?.isSelect = true
        }
        if (bean != null) {
            // The return code of startLivePlay is logged and sent to UpLogHelper together with the
            // URL.
            val code = player?.startLivePlay(bean.pullurl)
            UpLogHelper.appLog("腾讯云拉流失败", "200017", "进入直播间 状态码：$code pullurl=${bean.pullurl}")
            LogUtils.logd("$logTag enterRoom startPlay $code playURL=${bean.pullurl} ")
        } else {
            // Reached when info is null or listLine is null or empty. The serialized list is
            // logged to show what was received.
            val buffer = info?.listLine?.toJson()
            UpLogHelper.appLog("腾讯云拉流失败", "200017", "进入直播间失败 地址为空$buffer")
            LogUtils.logd("$logTag enterRoom startPlay 播放地址为空")
        }
    }

    override fun updateLiveInfo(liveinfoBean: LiveinfoBean?) {
        // Only an entry marked isSelect drives the fill mode. With no selected entry the current
        // mode stays as it is. The delegate receives the info in every case.
        val bean = liveinfoBean?.listFill?.firstOrNull { it.isSelect }
        if (bean != null) {
            if (bean.isFill) {
                player?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
            } else {
                player?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
            }
        }
        delegate?.updateLiveInfo(liveinfoBean)
    }

    override fun updateRemoteView(remoteUid: String, mAnchorPreviewView: TXCloudVideoView?, isSingle: Boolean) {
        // Rebinds the player's output to the given view and logs the return code of setRenderView.
        val render = player?.setRenderView(mAnchorPreviewView)
        LogUtils.logd("$logTag updateRemoteView  render=$render mAnchorPreviewView=$mAnchorPreviewView ")
        delegate?.updateRemoteView(remoteUid, mAnchorPreviewView, isSingle)
    }

    override fun startRemoteView(remoteUid: String?, mAnchorPreviewView: TXCloudVideoView?, isSingle: Boolean) {

        // The player's debug overlay follows ApiH5.isDebug each time a view is bound.
        player?.showDebugView(ApiH5.isDebug)
        val render = player?.setRenderView(mAnchorPreviewView)
        LogUtils.logd("$logTag startRemoteView  render=$render mAnchorPreviewView=$mAnchorPreviewView  ")
        delegate?.startRemoteView(remoteUid, mAnchorPreviewView, isSingle)
    }

    override fun startPreview(mAnchorPreviewView: TXCloudVideoView, isSingle: Boolean, landscape: Boolean) {
        LogUtils.logd("$logTag setPreView  mAnchorPreviewView=$mAnchorPreviewView ")
        // The delegate starts its preview first. The player then renders into the same view with
        // no rotation and Fit mode, which a later updateLiveInfo can switch to Fill.
        delegate?.startPreview(mAnchorPreviewView, isSingle, landscape)
        player?.setRenderView(mAnchorPreviewView)
        player?.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0)
        player?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)

    }

    override fun muteLocalVideo(isSelected: Boolean) {
        delegate?.muteLocalVideo(isSelected)
    }

    override fun switchCamera() {
        delegate?.switchCamera()
    }

}
