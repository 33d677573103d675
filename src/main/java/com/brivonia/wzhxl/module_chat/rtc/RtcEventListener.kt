/*
 * Defines the callbacks that an RTC backend uses to report joins, media frames, errors, network
 * changes and remote users to the chat layer. Uids are strings and most numbers are nullable, so
 * any backend's types can be mapped onto them. AgoraRtcListener calls these from its SDK handler,
 * and calls onLeaveChannel from sendMessage.
 */
package com.brivonia.wzhxl.module_chat.rtc

interface RtcEventListener {

    fun onJoinChannelSuccess(channel: String?, uid: String?, elapsed: Int?)

    //声网接口
    fun onNetworkTypeChanged(type: Int?)

    fun onFirstRemoteAudioFrame(uid: String?, elapsed: Int?)

    /**
     * AgoraRtcListener passes its single SDK error code as both arguments.
     */
    fun onError(err: Int?, originErr: Int?)

    fun onFirstRemoteVideoDecoded(uid: String?, width: Int?, height: Int?, elapsed: Int?)

    /**
     * isSentMsg is passed on from the caller of sendMessage, unchanged, just before the channel is
     * left.
     */
    fun onLeaveChannel(isSentMsg: Boolean)

    fun onRejoinChannelSuccess(channel: String?, uid: String?, elapsed: Int?)

    fun onVideoSizeChanged(uid: String?, width: Int, height: Int)

    fun onConnectionStateChanged(state: Int?, reason: Int?)

    fun onNetworkQuality(uid: String?, txQuality: Int?, rxQuality: Int?)

    //音频路由改变
    fun onAudioRouteChanged(isSpeaker: Boolean)

    //声网 断开连接
    fun onConnectionLost()

    //声网
    fun onRemoteVideoStateChanged(uid: String?, state: Int?, reason: Int?, elapsed: Int?)

    //用户进入
    fun onUserJoined(uid: String?, elapsed: Int?)

    //远端视频停止或启动。
    fun onUserEnableVideo(uid: String?, enabled: Boolean)

    fun onUserOffline(uid: String?, reason: Int?)

}
