// Stand-in for DingRTC's DingRtcEngineEventListener: the engine's callbacks, each a no-op for the app to override.
package com.ding.rtc;

import java.util.List;

/**
 * The stub engine only ever calls onJoinChannelResult, onLeaveChannelResult,
 * onRemoteUserOnLineNotify, onRemoteUserOffLineNotify, onAudioRouteChanged and onUserAudioMuted.
 * No other callback here, such as errors, stats, network quality or video frames, is ever fired by
 * it, unlike the SDK.
 */
public abstract class DingRtcEngineEventListener {
    public void onApiCalledExecuted(int error, String api, String result) { }

    public void onAudioFocusChange(int focusChange) { }

    public void onAudioPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) { }

    public void onAudioRouteChanged(DingRtcEngine.DingRtcAudioRouteType routing) { }

    public void onAudioSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) { }

    public void onAudioVolumeIndication(List<DingRtcEngine.DingRtcAudioVolumeInfo> speakers) { }

    public void onBye(int code) { }

    public void onConnectionLost() { }

    public void onConnectionRecovery() { }

    public void onConnectionStatusChanged(DingRtcEngine.DingRtcConnectionStatus status, DingRtcEngine.DingRtcConnectionStatusChangeReason reason) { }

    public void onDingRtcStats(DingRtcEngine.DingRtcStats stats) { }

    public void onDualStreamPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) { }

    public void onFirstAudioPacketReceived(String uid, int timeCost) { }

    public void onFirstAudioPacketSent(String uid, int timeCost) { }

    public void onFirstRemoteVideoFrameDrawn(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int width, int height, int elapsed) { }

    public void onFirstVideoPacketReceived(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int timeCost) { }

    public void onFirstVideoPacketSend(DingRtcEngine.DingRtcVideoTrack videoTrack, int timeCost) { }

    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) { }

    public void onLeaveChannelResult(int result, DingRtcEngine.DingRtcStats stats) { }

    public void onMediaRecordEvent(int event, String filePath) { }

    public void onNetworkQualityChanged(String uid, DingRtcEngine.DingRtcNetworkQuality upQuality, DingRtcEngine.DingRtcNetworkQuality downQuality) { }

    public void onOccurError(int error, String message) { }

    public void onOccurWarning(int warn, String message) { }

    public void onPerformanceLow() { }

    public void onPermormanceRecovery() { }

    public void onRemoteUserOffLineNotify(String uid, DingRtcEngine.DingRtcUserOfflineReason reason) { }

    public void onRemoteUserOnLineNotify(String uid, int elapsed) { }

    public void onRenderRemoteVideoSizeChanged(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int newWidth, int newHeight, int oldWidth, int oldHeight) { }

    public void onRtcLocalAudioStats(DingRtcEngine.DingRtcLocalAudioStats stats) { }

    public void onRtcLocalVideoStats(DingRtcEngine.DingRtcLocalVideoStats stats) { }

    public void onRtcRemoteAudioStats(DingRtcEngine.DingRtcRemoteAudioStats stats) { }

    public void onRtcRemoteVideoStats(DingRtcEngine.DingRtcRemoteVideoStats stats) { }

    public void onScreenSharePublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) { }

    public void onScreenShareSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) { }

    public void onSnapshotComplete(String uid, DingRtcEngine.DingRtcVideoTrack track, String path, boolean success) { }

    public void onSubscribeStreamTypeChanged(String uid, DingRtcEngine.DingRtcVideoStreamType oldStreamType, DingRtcEngine.DingRtcVideoStreamType newStreamType, int elapseSinceLastState, String channel) { }

    public void onTryToReconnect() { }

    public void onUserAudioMuted(String uid, boolean isMute) { }

    public void onUserVideoMuted(String uid, boolean isMute, DingRtcEngine.DingRtcVideoTrack track) { }

    public void onVideoPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState, DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) { }

    public void onVideoSubscribeStateChanged(String uid, DingRtcEngine.DingRtcSubscribeState oldState, DingRtcEngine.DingRtcSubscribeState newState, int elapseSinceLastState, String channel) { }

    public void onRemoteVideoResolutionChanged(String uid, DingRtcEngine.DingRtcVideoTrack videoTrack, int oldWidth, int oldHeight, int newWidth, int newHeight) { }
}
