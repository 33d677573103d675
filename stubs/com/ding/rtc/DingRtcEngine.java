// Stand-in for DingRTC's DingRtcEngine: accepts the calls and answers joins, leaves and route changes through the listener;
// engines of one process in the same channel see each other join, leave and mute the mic; no media, no server.
package com.ding.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

public class DingRtcEngine {
    public enum DingRtcAudioRouteType {
        DingRtcAudioRouteType_Default, DingRtcAudioRouteType_Headset, DingRtcAudioRouteType_Earpiece,
        DingRtcAudioRouteType_Speakerphone, DingRtcAudioRouteType_BlueTooth
    }

    public enum DingRtcCameraDirection { CAMERA_FRONT }

    public enum DingRtcMuteLocalAudioMode { DingRtcMuteOnlyMicAudioMode }

    public enum DingRtcRenderMirrorMode { DingRtcRenderMirrorModeAllEnabled, DingRtcRenderMirrorModeAllDisable }

    public enum DingRtcRenderMode { DingRtcRenderModeCrop, DingRtcRenderModeFill }

    public enum DingRtcVideoEncoderOrientationMode { DingRtcVideoEncoderOrientationModeFixedLandscape, DingRtcVideoEncoderOrientationModeFixedPortrait }

    public enum DingRtcVideoStreamType { DingRtcVideoStreamTypeSD }

    public enum DingRtcVideoTrack { DingRtcVideoTrackCamera }

    public enum DingRtcPublishState { }

    public enum DingRtcSubscribeState { }

    public enum DingRtcConnectionStatus { }

    public enum DingRtcConnectionStatusChangeReason { }

    public enum DingRtcVideoEncoderFrameRate {
        DingRtcVideoEncoderFrameRate_FPS_15(15);

        private final int value;

        DingRtcVideoEncoderFrameRate(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum DingRtcNetworkQuality {
        ;

        public int getValue() { return ordinal(); }
    }

    public enum DingRtcUserOfflineReason {
        ;

        public int getValue() { return ordinal(); }
    }

    public static class DingRtcVideoDimensions {
        public final int width, height;

        DingRtcVideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final DingRtcVideoDimensions VD_640x480 = new DingRtcVideoDimensions(640, 480);

    public static class DingRtcVideoCanvas {
        public View view;
        public DingRtcRenderMode renderMode;
        public DingRtcRenderMirrorMode mirrorMode;
    }

    public static class DingRtcVideoEncoderConfiguration {
        public DingRtcVideoDimensions dimensions;
        public int frameRate;
        public DingRtcVideoEncoderOrientationMode orientationMode;
    }

    public static class DingEngineCameraCapturerConfiguration {
        public DingRtcCameraDirection cameraDirection;
    }

    public static class DingRtcStats { }

    public static class DingRtcAudioVolumeInfo { }

    public static class DingRtcLocalAudioStats { }

    public static class DingRtcLocalVideoStats { }

    public static class DingRtcRemoteAudioStats { }

    public static class DingRtcRemoteVideoStats { }

    private final Handler main = new Handler(Looper.getMainLooper());
    private DingRtcEngineEventListener listener;
    private boolean speakerphone = true;
    private String channel;
    private String userId;
    private static final java.util.Map<String, java.util.List<DingRtcEngine>> CHANNELS = new java.util.HashMap<>();

    /**
     * The context and extras are ignored, and every call gives a new engine with no media or
     * network behind it.
     */
    public static DingRtcEngine create(Context context, String extras) { return new DingRtcEngine(); }

    /**
     * A fixed string is returned, not an SDK version.
     */
    public static String getSDKVersion() { return "stand-in"; }

    public static View createRenderTextureView(Context context) { return new TextureView(context); }

    public void setRtcEngineEventListener(DingRtcEngineEventListener listener) { this.listener = listener; }

    /**
     * Joining always reports result 0, with no token check and no server. Only other engines of
     * this process in the same channel hear of it, each side through its own main-thread handler.
     */
    public int joinChannel(DingRtcAuthInfo authInfo, String userName) {
        channel = authInfo.channelId;
        userId = authInfo.userId;
        main.post(() -> { if (listener != null) listener.onJoinChannelResult(0, authInfo.channelId, authInfo.userId, 0); });
        synchronized (CHANNELS) {
            java.util.List<DingRtcEngine> members = CHANNELS.computeIfAbsent(channel, c -> new java.util.ArrayList<>());
            for (DingRtcEngine other : members) {
                other.main.post(() -> { if (other.listener != null) other.listener.onRemoteUserOnLineNotify(userId, 0); });
                main.post(() -> { if (listener != null) listener.onRemoteUserOnLineNotify(other.userId, 0); });
            }
            members.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        synchronized (CHANNELS) {
            java.util.List<DingRtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            for (DingRtcEngine other : members) {
                // The reason is passed as null here.
                other.main.post(() -> { if (other.listener != null) other.listener.onRemoteUserOffLineNotify(userId, null); });
            }
        }
        channel = null;
        main.post(() -> { if (listener != null) listener.onLeaveChannelResult(0, new DingRtcStats()); });
        return 0;
    }

    public void destroy() {
        leaveChannel();
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    /**
     * The preview, camera, subscription and encoder calls here return 0 and change nothing.
     */
    public int startPreview() { return 0; }

    public int stopPreview() { return 0; }

    public int switchCamera() { return 0; }

    public int subscribeAllRemoteAudioStreams(boolean sub) { return 0; }

    public int subscribeAllRemoteVideoStreams(boolean sub) { return 0; }

    public int setRemoteDefaultVideoStreamType(DingRtcVideoStreamType type) { return 0; }

    public int enableSpeakerphone(boolean enable) {
        speakerphone = enable;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() { return speakerphone; }

    /**
     * This only records whether the route is the speakerphone and echoes the requested route back
     * through onAudioRouteChanged. No audio output is moved.
     */
    public int setAudioRouteType(DingRtcAudioRouteType type) {
        speakerphone = type == DingRtcAudioRouteType.DingRtcAudioRouteType_Speakerphone;
        main.post(() -> { if (listener != null) listener.onAudioRouteChanged(type); });
        return 0;
    }

    public int setCameraCapturerConfiguration(DingEngineCameraCapturerConfiguration config) { return 0; }

    public int setVideoEncoderConfiguration(DingRtcVideoEncoderConfiguration config) { return 0; }

    public void unRegisterVideoSampleObserver() { }

    /** The others in the channel are told that this user's audio is muted or back. */
    public int muteLocalMic(boolean mute, DingRtcMuteLocalAudioMode mode) {
        synchronized (CHANNELS) {
            for (DingRtcEngine other : channel == null ? java.util.List.<DingRtcEngine>of() : CHANNELS.get(channel)) {
                if (other != this) other.main.post(() -> { if (other.listener != null) other.listener.onUserAudioMuted(userId, mute); });
            }
        }
        return 0;
    }

    /**
     * Camera mute, publishing and view setup likewise do nothing, so no video is ever captured or
     * drawn.
     */
    public int muteLocalCamera(boolean mute, DingRtcVideoTrack track) { return 0; }

    public int publishLocalVideoStream(boolean enable) { return 0; }

    public int publishLocalAudioStream(boolean enable) { return 0; }

    public int enableLocalVideo(boolean enable) { return 0; }

    public int setLocalViewConfig(DingRtcVideoCanvas canvas, DingRtcVideoTrack track) { return 0; }

    public int setRemoteViewConfig(DingRtcVideoCanvas canvas, String uid, DingRtcVideoTrack track) { return 0; }

    public int updateViewConfig(DingRtcVideoCanvas canvas, String uid, DingRtcVideoTrack track) { return 0; }
}
