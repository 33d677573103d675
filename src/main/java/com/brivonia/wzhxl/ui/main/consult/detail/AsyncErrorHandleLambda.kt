/*
 * Forwards any error it receives to PresenterUtils.onError and nothing else.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

object AsyncErrorHandleLambda : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
