/*
 * Failure callback for a BaseResult: it writes a debug log line, then uploads an MQTT log entry
 * with the result's message and a fixed code.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils

internal object ReceiveVideoErrorLogger : Function1<BaseResult<*>, Unit> {

    override fun invoke(it: BaseResult<*>) {
        LogUtils.logd("${PresenterApplication.TAG}  onCalling 4  getLiveReceive 请求接听出错")
        UpLogHelper.upMqttLog("通话接听-进入请求getLiveReceive 出错：${it.message}", "20043")
    }
}
