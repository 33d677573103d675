/*
 * Passes any Throwable from getHistory straight to PresenterUtils.onError, with no view involved.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

/**
 * getHistory：请求异常时交给 PresenterUtils 处理。
 */
object HistoryExceptionHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
