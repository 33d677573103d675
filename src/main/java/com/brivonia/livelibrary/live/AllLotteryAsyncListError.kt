/*
 * Forwards any throwable from the asynchronous lottery-list call straight to
 * PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object AllLotteryAsyncListError : (Throwable) -> Unit {
    override
    fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
