/*
 * Error callback that reports any thrown exception through toastException.
 */
package com.melrenia.des.utils

object SendSubscribeErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        toastException(it)
    }
}
