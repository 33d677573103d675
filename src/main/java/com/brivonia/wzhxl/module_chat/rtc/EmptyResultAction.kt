package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean

/**
 * 空结果处理闭包
 */
val EmptyResultAction: (BaseResult<OrderInfoBean>) -> Unit = {
}
