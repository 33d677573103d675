package com.brivonia.wzhxl.utils

import com.melrenia.des.utils.PresenterUtils

/**
 * Passes each throwable it receives to PresenterUtils.onError unchanged.
 */
internal object CompleteTaskErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
