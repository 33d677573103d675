/*
 * Passes each received error straight to PresenterUtils.onError, with nothing returned.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.PresenterUtils

object VideoDetailOnError : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
