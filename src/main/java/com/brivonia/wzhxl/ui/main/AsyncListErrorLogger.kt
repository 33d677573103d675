/*
 * Forwards any throwable from an asynchronous list call unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.PresenterUtils

internal object AsyncListErrorLogger : (kotlin.Throwable) -> kotlin.Unit {
    override operator fun invoke(e: kotlin.Throwable) {
        PresenterUtils.onError(e)
    }
}
