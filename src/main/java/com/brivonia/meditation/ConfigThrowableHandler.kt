/*
 * Throwable handler that passes the error to PresenterUtils.onError with its default options.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils

internal object ConfigThrowableHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
