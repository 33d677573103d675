/*
 * Like ErrorLogHandler, hands the throwable to PresenterUtils.onError; null throws at the
 * assertion.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

/**
 * 请求异常交由 [PresenterUtils.onError] 处理。
 */
internal object ErrorReportHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        PresenterUtils.onError(e!!)
    }
}
