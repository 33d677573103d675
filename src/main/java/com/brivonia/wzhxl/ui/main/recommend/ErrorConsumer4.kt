/*
 * Sends every Throwable given to accept on to PresenterUtils.onError and does nothing more.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object ErrorConsumer4 : Consumer<Throwable> {
    fun handleError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    override fun accept(t: Throwable) {
        handleError(t)
    }
}
