/*
 * An RxJava Consumer of Throwable that delegates each error to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class DefaultErrorReporter<T> : Consumer<Throwable> {

    companion object {
        /**
         * A stateless instance that all subscriptions can share.
         */
        val instance = DefaultErrorReporter<Any>()
    }

    fun logError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    override fun accept(t: Throwable) {
        logError(t)
    }
}
