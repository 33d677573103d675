/*
 * Forwards any Throwable to PresenterUtils.onError with its default options, as one shared
 * handler.
 */
package com.brivonia.community

import com.melrenia.des.utils.PresenterUtils

object OnErrorHandle :
    ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
