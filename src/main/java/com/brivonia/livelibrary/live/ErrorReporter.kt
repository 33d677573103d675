/*
 * Passes each throwable it receives to PresenterUtils.onError, so it can serve as an error
 * callback.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

/**
 * 把异常交给 PresenterUtils.onError 处理。
 */
internal object ErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
