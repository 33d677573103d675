/*
 * Forwards any Throwable it receives to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.PresenterUtils

internal object VideoListOnError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1)
    }
}
