/*
 * Reports a stream throwable through the shared handler without any view or flags.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

object ThrowableErrorHandler : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
