// Stand-in for Agora RTC v3's LastmileProbeConfig: what a last-mile network probe tests.
package io.agora.rtc.internal;

public class LastmileProbeConfig {
    public boolean probeUplink;
    public boolean probeDownlink;
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;
}
