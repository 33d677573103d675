/*
 * Passes any pipeline Throwable unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

object UpdateDetailOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
