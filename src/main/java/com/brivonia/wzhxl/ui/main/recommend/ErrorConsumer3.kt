package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

object ErrorConsumer3 : d_2<Throwable> {
    fun handleError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    /**
     * Each throwable is forwarded unchanged; no loading view is touched here.
     */
    override fun accept(t: Throwable) {
        handleError(t)
    }
}
