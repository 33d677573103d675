package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

object ErrorConsumer4 : d_2<Throwable> {
    fun handleError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    /**
     * Delegates every throwable to PresenterUtils.onError with no extra handling.
     */
    override fun accept(t: Throwable) {
        handleError(t)
    }
}
