/*
 * Passes each throwable it receives to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.melrenia.des.utils.PresenterUtils

object AsyncThrowableHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
