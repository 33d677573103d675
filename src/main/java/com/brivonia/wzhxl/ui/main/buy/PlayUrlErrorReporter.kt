/*
 * Sends any throwable to the shared presenter error reporting.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.PresenterUtils

object PlayUrlErrorReporter : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
