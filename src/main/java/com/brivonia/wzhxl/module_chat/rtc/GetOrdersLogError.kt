/*
 * Error consumer that passes each throwable to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.PresenterUtils

object GetOrdersLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
