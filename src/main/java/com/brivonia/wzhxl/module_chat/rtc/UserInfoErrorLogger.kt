package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.uplog.UpLogHelper

/**
 * 用户信息错误日志记录闭包
 */
val UserInfoErrorLogger: (BaseResult<*>) -> Unit = { it ->
    UpLogHelper.appLogMqttWithDefaults(
        "通话接听-进入请求getUserInfoByOrderNo 出错：${it.message}",
        "20044"
    )
}
