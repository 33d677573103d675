/*
 * Forwards every throwable to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.utils.PresenterUtils

internal object TaskListErrorReporter : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
