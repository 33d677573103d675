/*
 * Forwards every Throwable it receives straight to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.utils.PresenterUtils

object NoticeErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }

}
