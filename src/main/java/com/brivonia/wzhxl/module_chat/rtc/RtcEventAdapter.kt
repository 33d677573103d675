/*
 * Gives empty bodies to eight RtcEventListener callbacks, so a subclass overrides only the ones it
 * needs. It stays abstract because the other eight must still be written: onVideoSizeChanged,
 * onConnectionStateChanged, onNetworkQuality, onAudioRouteChanged, onConnectionLost, onUserJoined,
 * onUserEnableVideo and onUserOffline.
 */
package com.brivonia.wzhxl.module_chat.rtc

abstract class RtcEventAdapter : RtcEventListener {
    override fun onJoinChannelSuccess(channel: String?, uid: String?, elapsed: Int?) {

    }

    override fun onNetworkTypeChanged(type: Int?) {

    }

    override fun onFirstRemoteAudioFrame(uid: String?, elapsed: Int?) {

    }

    override fun onFirstRemoteVideoDecoded(
        uid: String?,
        width: Int?,
        height: Int?,
        elapsed: Int?
    ) {

    }


    override fun onRejoinChannelSuccess(channel: String?, uid: String?, elapsed: Int?) {

    }


    override fun onError(err: Int?, originError: Int?) {

    }

    override fun onRemoteVideoStateChanged(
        uid: String?,
        state: Int?,
        reason: Int?,
        elapsed: Int?
    ) {

    }

    override fun onLeaveChannel(isSentMsg: Boolean) {}
}
