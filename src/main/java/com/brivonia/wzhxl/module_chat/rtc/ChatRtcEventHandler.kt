/*
 * Receives RTC engine callbacks for a call and turns them into toasts, RTC info posts and
 * network-quality messages through PresenterApplication. Quality reports from onNetworkQuality go
 * into updateNetQuality, which tallies readings into the shared live config and, while a call is
 * on show, sends a quality message only when it differs from the last one. onUserJoined records
 * the peer uid that filters those reports, and the connected flag ties the disconnect toast to the
 * reconnect toast.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.brivonia.wzhxl.module_chat.util.buildNetStateMsg
import com.melrenia.des.common.model.LiveConfigInfoBean
import com.melrenia.des.common.model.NetStateMsgBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.ToastDialog

/**
 * ⾳视频事件监听器,接收sdk回调的各类事件
 */
class ChatRtcEventHandler : RtcEventAdapter() {

    /**
     * 新加入频道用户的唯一标识
     */
    private var peerUid: String?=null

    /**
     * Last quality message sent, compared with each new one so identical readings are not resent.
     */
    private var lastNetState: NetStateMsgBean? = null

    /**
     * Set false only on connection state 4 with reason 2 during a shown call, and read by
     * onRejoinChannelSuccess to decide whether to show the reconnected toast.
     */
    private var connected: Boolean = true

    private var localVideoEnabled = true

    /**
     * Running tallies for the handler's lifetime that nothing here resets; they are copied as
     * strings into the live config on every report.
     */
    private var goodCount: Int = 0
    private var badCount: Int = 0
    private var generalCount: Int = 0
    /**
     * Takes the worse direction via maxOf, e.g. tx 2 and rx 5 gives 5 and counts as bad; a null
     * side or a value outside 1 to 6 leaves the tallies unchanged but still rewrites the config
     * fields.
     */
    private fun updateNetQuality(isLocal: Boolean?, txQuality: Int?, rxQuality: Int?) {
        // 上下行网络质量最非好值
        var quality: Int? = null
        if (txQuality != null && rxQuality != null) {
            quality = maxOf(txQuality, rxQuality)
            when (quality) {
                1, 2 -> {
                    goodCount++
                }
                3, 4 -> {
                    generalCount++
                }
                5, 6 -> {
                    badCount++
                }
                else -> {

                }
            }
        }
        with(PresenterApplication) {
            liveConfig?.goodTimes = goodCount.toString()
            liveConfig?.badTimes = badCount.toString()
            liveConfig?.generalTimes = generalCount.toString()
            if (isCallOnShow()) {
                //记录网络质量
                val netState = buildNetStateMsg(txQuality, rxQuality, isLocal)

                if (netState != null && isLocal.toBooleanNonNull()) {
                    if (lastNetState != null
                        && netState.isSame == lastNetState?.isSame
                        && netState.text == lastNetState?.text
                    ) {
                        // A repeat of a message whose send did not succeed is retried rather than
                        // dropped.
                        if (!lastNetState?.isSentSuccess.toBooleanNonNull()) {
                            //说明这次发送已经失败
                            sendNetQuality(lastNetState)
                        }
                        // Leaves the with block, which ends the method, so a duplicate never
                        // replaces lastNetState.
                        return@with
                    }

                    if (netState.isLocal == true) {
                        netState.isSame
                    }
                    sendNetQuality(netState)
                    lastNetState = netState
                }
            }
        }
    }

    /**
     * 离开会议回调
     */
    override fun onLeaveChannel(isSentMsg: Boolean) {
        with(PresenterApplication) {
            recordSwitch(liveConfig, false, isSentMsg)
            postRTCInfo(liveConfig)
        }
    }

    /**
     * 断线重连成功回调
     */
    override fun onRejoinChannelSuccess(channel: String?, uid: String?, elapsed: Int?) {
        LogUtils.logd("RtcEngine--onRejoinChannelSuccess uid=$uid--channel=$channel--uid=$uid")
        if (!connected) {
            ToastDialog.show("连接成功")
        }
    }

    /**
     * 当网络类型改变时回调该方法
     */
    override fun onNetworkTypeChanged(type: Int?) {
        // Types 0 and 2 do nothing; any other type shows the data-usage toast and marks the
        // connection as up.
        if (type == 2 || type == 0) {
        } else {
            connected = true
            ToastDialog.show("当前非wifi网络，请您注意流量哦")
        }
    }

    /**
     * ⽤户视频显示区域有更新回调
     */
    override fun onVideoSizeChanged(uid: String?, width: Int, height: Int) {
    }

    /**
     * RTC连接状态变化回调
     */
    override fun onConnectionStateChanged(state: Int?, reason: Int?) {
        LogUtils.logd("RtcEngine--onConnectionStateChanged state=$state--reason=$reason")
        val presenterApplication = PresenterApplication
        if (presenterApplication.isCallOnShow()) {
            when (state) {
                4 -> {
                    if(reason == 2){
                        connected = false
                        ToastDialog.show("网络已断开，正在重连...")
                    }
                }
            }
        }
    }

    /**
     * ⽹络质量报告回调
     * @param txQuality Number 上传时网络质量报告
     * @param rxQuality Number 下载时网络质量报告
     */
    override fun onNetworkQuality(uid: String?, txQuality: Int?, rxQuality: Int?) {
        // The peer's own reports are skipped, and so is a null uid while no peer has joined, since
        // null equals null.
        if (uid != peerUid) {
            updateNetQuality(true, txQuality, rxQuality)
        }
    }

    /**
     * 网络连接丢失回调
     */
    override fun onConnectionLost() {
    }

    /**
     * 当前媒体流路由设备发生变化时回调该方法
     */
    override fun onAudioRouteChanged(isSpeaker: Boolean) {
        LogUtils.logd("RtcEngine--onAudioRouteChanged isSpeaker=$isSpeaker")
    }

    /**
     * 有新用户加⼊会议回调
     */
    override fun onUserJoined(uid: String?, elapsed: Int?) {
        val presenterApplication = PresenterApplication
        // Parses the JSON in liveConfig for this user's id; if it is missing, info is null and any
        // non-null uid is taken as the peer.
        val info = presenterApplication.liveConfig?.liveConfig?.fromJson(LiveConfigInfoBean::class.java)
        if (uid != info?.userId) {
            peerUid = uid
        }
        presenterApplication.postRTCInfo(presenterApplication.liveConfig, true)
    }

    /**
     * ⽤户开关视频回调
     */
    override fun onUserEnableVideo(uid: String?, enabled: Boolean) {
    }

    /**
     * 有⽤⼾离开了会议回调
     */
    override fun onUserOffline(uid: String?, reason: Int?) {
        LogUtils.logd("RtcEngine--onUserOffline uid=$uid--reason=$reason")
        val presenterApplication = PresenterApplication
        if (presenterApplication.isCallOnShow()) {
            // Sends message 101 to rtcHandler after 5000 ms while the call is shown; a null
            // rtcHandler means nothing is sent.
            presenterApplication.rtcHandler?.sendEmptyMessageDelayed(101, 5000)
        }
    }
}
