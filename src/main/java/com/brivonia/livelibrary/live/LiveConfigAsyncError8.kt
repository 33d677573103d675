/*
 * Forwards any Throwable it receives straight to PresenterUtils.onError, unchanged.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object LiveConfigAsyncError8 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
