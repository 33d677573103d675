/*
 * Passes each error it receives to toastException through one shared instance.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.toastException

/**
 * 报错的回调
 *
 */
object ToastErrorCallback : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        toastException(e)
    }
}
