// Stand-in for Aliyun Player's AliPlayer: keeps the source and settings and reports state changes (1 set, 2 prepared, 3 started, 4 paused, 5 stopped); decodes nothing.
// Its duration is read from a WAV source's RIFF header (byte rate and data size), a URL's or a local file's; other media report 0.
// While started it reports the position (the time played) at each whole second, as a device's player does, until the duration.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;
    private OnInfoListener onInfoListener;
    private PlayerConfig config = new PlayerConfig();
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private boolean loop;
    private String url;
    private int state;
    private long duration;
    /** The time played before the current start, and when that start was (uptime ms). */
    private long played;
    private long startedAt;
    private final Runnable positionReport = new Runnable() {
        @Override public void run() {
            InfoBean info = new InfoBean();
            info.setCode(InfoCode.CurrentPosition);
            info.setExtraValue(getCurrentPosition());
            if (onInfoListener != null) onInfoListener.onInfo(info);
            // Reports end with the media's end (a known duration reached).
            if (state == 3 && (duration <= 0 || info.getExtraValue() < duration)) nextPositionReport();
        }
    };

    /** The next report comes at the next whole second played. */
    private void nextPositionReport() {
        main.postDelayed(positionReport, 1000 - getCurrentPosition() % 1000);
    }

    private void setState(int state) {
        if (this.state == 3 && state != 3) {
            played = getCurrentPosition();
            main.removeCallbacks(positionReport);
        } else if (this.state != 3 && state == 3) {
            startedAt = SystemClock.uptimeMillis();
            this.state = state;
            nextPositionReport();
        }
        this.state = state;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(state);
    }

    /** The time played, in ms: what was played before this start and the time since, up to a known duration. */
    public long getCurrentPosition() {
        long at = played + (state == 3 ? SystemClock.uptimeMillis() - startedAt : 0);
        return duration > 0 ? Math.min(at, duration) : at;
    }

    public void setDataSource(UrlSource source) {
        url = source == null ? null : source.getUri();
        duration = wavDuration(url);
        played = 0;
        setState(1);
    }

    /** A WAV file's length in ms: its "data" chunk's size over the byte rate of its "fmt " chunk. A source without a scheme is a local file. */
    private static long wavDuration(String url) {
        try {
            java.io.InputStream source;
            if (url.startsWith("/")) {
                source = new java.io.FileInputStream(url);
            } else {
                java.net.URLConnection c = new java.net.URL(url).openConnection();
                c.setConnectTimeout(2000);
                c.setReadTimeout(2000);
                source = c.getInputStream();
            }
            try (java.io.DataInputStream in = new java.io.DataInputStream(source)) {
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
        played = 0;
    }

    @Override public void release() {
        main.removeCallbacksAndMessages(null);
        state = 0;
    }

    public void seekTo(long position) { seekTo(position, SeekMode.Inaccurate); }

    public void seekTo(long position, SeekMode mode) {
        played = duration > 0 ? Math.min(Math.max(0, position), duration) : Math.max(0, position);
        startedAt = SystemClock.uptimeMillis();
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

    public void setOnInfoListener(OnInfoListener l) { onInfoListener = l; }

    public void setOnCompletionListener(OnCompletionListener l) { }

    public void setOnErrorListener(OnErrorListener l) { }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekCompleteListener = l; }

    public void setOnStateChangedListener(OnStateChangedListener l) { onStateChangedListener = l; }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) { }
}
