// Stand-in for DingRTC's DingRtcAuthInfo: the credentials for joining a channel.
package com.ding.rtc;

public class DingRtcAuthInfo {
    public String channelId;
    public String appId;
    public String token;
    public String userId;
}
