/*
 * Forwards any Throwable from the request stream to PresenterUtils.onError, passing only the
 * throwable.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.PresenterUtils

object LoginByTelAsyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = PresenterUtils.onError(it)
}
