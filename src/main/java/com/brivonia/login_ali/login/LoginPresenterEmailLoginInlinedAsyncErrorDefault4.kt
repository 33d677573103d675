/*
 * A stateless error handler that forwards any throwable to PresenterUtils.onError with only the
 * throwable given.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.PresenterUtils

object LoginPresenterEmailLoginInlinedAsyncErrorDefault4 : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)

    }
}
