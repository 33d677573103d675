// Stand-in for the LiteAV live stream player (com.tencent.live2.impl.V2TXLivePlayerImpl): no decoding or network. Playing a
// URL reports connected and the first frames to the observer on the main thread; an empty URL is refused with -2.
// lastUrl: the stream last started (what the device would be playing).
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private boolean playing;
    public static volatile String lastUrl;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) return -2;
        playing = true;
        lastUrl = url;
        main.post(() -> {
            V2TXLivePlayerObserver o = observer;
            if (!playing || o == null) return;
            o.onConnected(this, null);
            o.onVideoPlaying(this, true, null);
            o.onAudioPlaying(this, true, null);
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        playing = false;
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        return 0;
    }

    @Override
    public void showDebugView(boolean isShow) {
    }
}
