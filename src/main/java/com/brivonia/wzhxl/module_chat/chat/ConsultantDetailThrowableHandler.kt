/*
 * Throwable callback that forwards every failure to PresenterUtils.onError with its default
 * arguments.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

object ConsultantDetailThrowableHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }

}
