/*
 * Passes each Throwable it receives straight to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

object OrderInfoErrorLogger : (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        PresenterUtils.onError(error)
    }

}
