// Stand-in for the LiteAV SDK's global listener (com.tencent.rtmp.TXLiveBaseListener): empty callbacks, never called.
package com.tencent.rtmp;

import java.util.List;

public abstract class TXLiveBaseListener {
    public void onLog(int level, String module, String log) {
    }

    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }

    public void onLicenceLoaded(int result, String reason) {
    }

    public void onCustomHttpDNS(String hostName, List<String> ipList) {
    }
}
