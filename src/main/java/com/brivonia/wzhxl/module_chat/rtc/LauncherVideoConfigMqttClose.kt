/*
 * Result observer with one side effect: when the code is the string "909", it reports an MQTT
 * event through the provider.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil

/**
 * it.code == "909" 时 reportMqttEvent
 */
internal object LauncherVideoConfigMqttClose : (BaseResult<*>) -> Unit {
    override fun invoke(baseResult: BaseResult<*>) {
        if (baseResult.code == "909") {
            // If getMqttProvider returns null, nothing is reported.
            ARouterUtil.getMqttProvider()?.reportMqttEvent("接受来电 909 重建", "close_by_launcherVideo_909")
        }
    }
}
