// Stand-in for the TRTC real-time audio/video SDK (com.tencent.trtc.TRTCCloud): no media or network; it keeps the room
// state and reports the room events (enter, exit, role switch, camera ready, audio route) to its listeners on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudDef.TRTCParams room;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.listeners.clear();
        instance = null;
    }

    /**
     * Gives a fixed string, unlike TRTC, which returns the SDK's version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void setLogLevel(int level) {
    }

    public static void setConsoleEnabled(boolean enabled) {
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null) listeners.add(listener);
    }

    private interface Event {
        void send(TRTCCloudListener listener);
    }

    private void report(Event event) {
        main.post(() -> {
            for (TRTCCloudListener listener : listeners) event.send(listener);
        });
    }

    /**
     * Never fails: params are not checked, and onEnterRoom always gets a positive elapsed time of
     * at least 1 ms. TRTC instead reports a negative error code when entering fails.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        room = params;
        report(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        if (room == null) return;
        room = null;
        report(l -> l.onExitRoom(0));
    }

    public void switchRole(int role) {
        if (room != null) room.role = role;
        report(l -> l.onSwitchRole(0, ""));
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        report(TRTCCloudListener::onCameraDidReady);
    }

    public void updateLocalView(TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void muteLocalVideo(int streamType, boolean mute) {
    }

    public void setVideoMuteImage(Bitmap image, int fps) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopAllRemoteView() {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void stopPublishing() {
    }

    public void switchCamera() {
    }

    public void setGSensorMode(int mode) {
    }

    public void setAudioRoute(int route) {
        int old = audioRoute;
        audioRoute = route;
        if (old != route) report(l -> l.onAudioRouteChanged(route, old));
    }

    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public String callExperimentalAPI(String jsonStr) {
        return "";
    }
}
