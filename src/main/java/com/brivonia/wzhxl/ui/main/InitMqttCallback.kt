/*
 * Logs a debug line when the initMqtt result is false. A true result does nothing.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.LogUtils

internal object InitMqttCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            LogUtils.logd("initMqtt fail")
        }
    }
}
