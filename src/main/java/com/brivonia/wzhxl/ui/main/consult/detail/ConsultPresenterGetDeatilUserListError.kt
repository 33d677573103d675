/*
 * Passes any failure of the user-list request to PresenterUtils.onError, without other handling.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

internal object ConsultPresenterGetDeatilUserListError: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
