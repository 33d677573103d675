/*
 * Sends every throwable it receives to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.utils.PresenterUtils

object MainDpErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
