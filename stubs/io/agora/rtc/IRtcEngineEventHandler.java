// Stand-in for Agora RTC v3's IRtcEngineEventHandler: engine callbacks and the last-mile probe result.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class LastmileProbeOneWayResult {
        public int packetLossRate;
        public int jitter;
        public int availableBandwidth;
    }

    public static class LastmileProbeResult {
        public short state;
        public int rtt;
        public LastmileProbeOneWayResult uplinkReport = new LastmileProbeOneWayResult();
        public LastmileProbeOneWayResult downlinkReport = new LastmileProbeOneWayResult();
    }

    public void onLastmileQuality(int quality) { }

    public void onLastmileProbeResult(LastmileProbeResult result) { }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) { }
}
