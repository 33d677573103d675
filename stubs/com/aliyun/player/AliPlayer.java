// Stand-in for Aliyun Player's AliPlayer: keeps the source and settings and reports state changes (1 set, 2 prepared, 3 started, 4 paused, 5 stopped); decodes nothing.
// Its duration is read from a WAV source's RIFF header (byte rate and data size); other media report 0.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;
    private PlayerConfig config = new PlayerConfig();
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private boolean loop;
    private String url;
    private int state;
    private long duration;

    private void setState(int state) {
        this.state = state;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(state);
    }

    public void setDataSource(UrlSource source) {
        url = source == null ? null : source.getUri();
        duration = wavDuration(url);
        setState(1);
    }

    /** A WAV file's length in ms: its "data" chunk's size over the byte rate of its "fmt " chunk. */
    private static long wavDuration(String url) {
        try {
            java.net.URLConnection c = new java.net.URL(url).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (java.io.DataInputStream in = new java.io.DataInputStream(c.getInputStream())) {
                byte[] id = new byte[4];
                in.readFully(id);
                if (!"RIFF".equals(new String(id, "US-ASCII"))) return 0;
                in.readFully(new byte[8]);
                long byteRate = 0;
                while (true) {
                    in.readFully(id);
                    String chunk = new String(id, "US-ASCII");
                    long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                    if ("data".equals(chunk)) return byteRate == 0 ? 0 : size * 1000 / byteRate;
                    byte[] body = new byte[(int) (size + (size & 1))];
                    in.readFully(body);
                    if ("fmt ".equals(chunk)) byteRate = java.nio.ByteBuffer.wrap(body, 8, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override public void prepare() {
        if (url == null) return;
        main.post(() -> {
            setState(2);
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        });
    }

    @Override public void start() {
        if (state >= 2) setState(3);
    }

    @Override public void pause() {
        if (state == 3) setState(4);
    }

    public void stop() {
        if (state >= 2) setState(5);
    }

    @Override public void release() {
        main.removeCallbacksAndMessages(null);
        state = 0;
    }

    public void seekTo(long position) { seekTo(position, SeekMode.Inaccurate); }

    public void seekTo(long position, SeekMode mode) {
        main.post(() -> { if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(); });
    }

    public long getDuration() { return duration; }

    public boolean isLoop() { return loop; }

    public void setLoop(boolean loop) { this.loop = loop; }

    public void setSpeed(float speed) { }

    public void setMuted(boolean muted) { }

    public void setVolume(float volume) { }

    public void setDisplay(SurfaceHolder holder) { }

    public void setSurface(Surface surface) { }

    public void surfaceChanged() { }

    public void redraw() { }

    public ScaleMode getScaleMode() { return scaleMode; }

    public void setScaleMode(ScaleMode scaleMode) { this.scaleMode = scaleMode; }

    public void enableHardwareDecoder(boolean enable) { }

    public void setCacheConfig(CacheConfig cacheConfig) { }

    public PlayerConfig getConfig() { return config; }

    public void setConfig(PlayerConfig config) { this.config = config; }

    public void setOnPreparedListener(OnPreparedListener l) { onPreparedListener = l; }

    public void setOnInfoListener(OnInfoListener l) { }

    public void setOnCompletionListener(OnCompletionListener l) { }

    public void setOnErrorListener(OnErrorListener l) { }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekCompleteListener = l; }

    public void setOnStateChangedListener(OnStateChangedListener l) { onStateChangedListener = l; }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) { }
}
