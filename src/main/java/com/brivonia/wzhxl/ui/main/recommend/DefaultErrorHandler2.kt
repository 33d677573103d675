package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

/**
 * Stateless consumer that hands every error to PresenterUtils.onError with its default options.
 */
class DefaultErrorHandler2<T> : d_2<Throwable> {

    companion object {
        val instance = DefaultErrorHandler2<Any>()
    }

    fun logError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    override fun accept(t: Throwable) {
        logError(t)
    }
}
