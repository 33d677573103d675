package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

/**
 * Passes any stream error to PresenterUtils.onError with no view or display flags.
 */
internal object HomeRankErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
