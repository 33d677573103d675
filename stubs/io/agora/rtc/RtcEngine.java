// Stand-in for Agora RTC v3's RtcEngine (only v4 is on the class path): no Agora server here, so a probe reports quality unknown and state 3 (not probed).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.agora.rtc.internal.LastmileProbeConfig;

public class RtcEngine {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) { this.handler = handler; }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) { return new RtcEngine(handler); }

    public int startLastmileProbeTest(LastmileProbeConfig config) {
        main.post(() -> {
            handler.onLastmileQuality(0);
            IRtcEngineEventHandler.LastmileProbeResult result = new IRtcEngineEventHandler.LastmileProbeResult();
            result.state = 3;
            handler.onLastmileProbeResult(result);
        });
        return 0;
    }

    public int stopLastmileProbeTest() {
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    public static void destroy() {}
}
