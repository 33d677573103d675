/*
 * Error callback that shows any thrown exception through toastException.
 */
package com.melrenia.des.utils

object JumpUrlErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        toastException(e)
    }
}
