/*
 * Error callback that shows the throwable as a toast through toastException, without a custom
 * message.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toastException

/**
 * 呼叫失败，发送错误结果 toast 提示
 */
internal object LoginByTelToastError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.toastException()
    }
}
