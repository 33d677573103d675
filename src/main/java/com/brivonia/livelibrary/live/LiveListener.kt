/*
 * Listens for global callbacks from the Tencent live SDK base and writes debug logs tagged
 * LiveManage for custom DNS lookups, licence loading and network-time updates. Each override calls
 * super first, and SDK log lines only reach super.
 */
package com.brivonia.livelibrary.live

import com.tencent.rtmp.TXLiveBaseListener
import com.melrenia.des.utils.LogUtils

class LiveListener internal constructor() : TXLiveBaseListener() {

    override fun onCustomHttpDNS(hostName: String?, ipList: MutableList<String>?) {
        super.onCustomHttpDNS(hostName, ipList)
        LogUtils.logd("LiveManage setListener onCustomHttpDNS $hostName ")
    }

    override fun onLicenceLoaded(result: Int, reason: String?) {
        super.onLicenceLoaded(result, reason)
        LogUtils.logd("LiveManage setListener onLicenceLoaded $result $reason")
    }

    override fun onLog(level: Int, module: String?, log: String?) {
        super.onLog(level, module, log)
    }

    override fun onUpdateNetworkTime(errCode: Int, errMsg: String?) {
        super.onUpdateNetworkTime(errCode, errMsg)
        LogUtils.logd("LiveManage setListener onUpdateNetworkTime $errCode $errMsg")
    }
}
