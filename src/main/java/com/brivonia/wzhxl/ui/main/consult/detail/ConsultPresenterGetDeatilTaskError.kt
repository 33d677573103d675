/*
 * Passes any failure of the task request unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

internal object ConsultPresenterGetDeatilTaskError: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
