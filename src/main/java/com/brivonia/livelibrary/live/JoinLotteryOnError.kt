/*
 * Passes any stream error to PresenterUtils.onError with its default options.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object JoinLotteryOnError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
