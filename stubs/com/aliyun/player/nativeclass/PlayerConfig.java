// Stand-in for Aliyun Player's PlayerConfig: network and buffer settings.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mNetworkTimeout;
    public int mNetworkRetryCount;
    public String mUserAgent;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
    public boolean mEnableLocalCache;
    public boolean mClearFrameWhenStop;
}
