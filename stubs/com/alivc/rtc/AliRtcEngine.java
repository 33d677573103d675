// Stand-in for Alivc RTC's AliRtcEngine: no RTC server here, so a network probe reports an unknown quality.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AliRtcEngine {
    public enum AliRtcNetworkQuality {
        AliRtcNetworkUnknow(-1);

        private final int value;

        AliRtcNetworkQuality(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    private static AliRtcEngine instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AliRtcEngineEventListener listener;

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) instance = new AliRtcEngine();
        return instance;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) { this.listener = listener; }

    public int startNetworkQualityProbeTest() {
        // Measures nothing and always reports AliRtcNetworkUnknow, unlike the SDK, which reports
        // the measured network quality.
        main.post(() -> { if (listener != null) listener.onNetworkQualityProbeTest(AliRtcNetworkQuality.AliRtcNetworkUnknow); });
        return 0;
    }

    public int stopNetworkQualityProbeTest() {
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    public void destroy() {
        stopNetworkQualityProbeTest();
        listener = null;
        synchronized (AliRtcEngine.class) { if (instance == this) instance = null; }
    }
}
