package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

object ErrorConsumer2 : d_2<Throwable> {
    fun handleError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    /**
     * Same handling as ErrorConsumer: the throwable goes straight to PresenterUtils.onError.
     */
    override fun accept(t: Throwable) {
        handleError(t)
    }
}
