/*
 * Error callback that forwards any throwable to the shared presenter error handler, with no view
 * or flags.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object LotteryRecordErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }
}
