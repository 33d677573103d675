/*
 * Error callback that passes any throwable unchanged to PresenterUtils.onError, with no view or
 * flags.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.PresenterUtils

/**
 * 呼叫错误处理器
 */
internal object LoginByTelErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
