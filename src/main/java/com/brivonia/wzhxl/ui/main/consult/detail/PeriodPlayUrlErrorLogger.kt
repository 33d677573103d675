package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

/** getPeriodPlayUrl error: onError(e) with its default flags. */
internal object PeriodPlayUrlErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Passes only the throwable, so no view or error callback is involved.
        PresenterUtils.onError(e)
    }
}
