/*
 * Toasts the connection-failure throwable, then sends a fixed-code log entry through UpLogHelper.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toastException

private val OnCallingConnectFailed: (Throwable) -> Unit = {
    toastException(it, "连接失败")
    UpLogHelper.appLogMqttWithDefaults("通话占线", "20045")
}
