/*
 * Sends any throwable to PresenterUtils.onError with only its default arguments.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object LiveConfigErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
