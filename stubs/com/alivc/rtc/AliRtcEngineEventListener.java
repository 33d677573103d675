// Stand-in for Alivc RTC's AliRtcEngineEventListener: engine callbacks for the app to override.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    public void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality quality) { }

    public void onOccurError(int error, String message) { }
}
