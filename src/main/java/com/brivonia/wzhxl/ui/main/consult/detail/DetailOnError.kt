package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

/**
 * Handles errors for the getDeatil request.
 */
internal object DetailOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only the throwable is passed; no view or flags are given.
        PresenterUtils.onError(e)
    }
}
