/*
 * A stateless error handler that shows any throwable as a toast through toastException with no
 * extra message.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toastException

internal object LoginPresenterEmailLogin3 : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        it.toastException()
    }
}
