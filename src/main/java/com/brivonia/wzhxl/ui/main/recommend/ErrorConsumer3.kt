/*
 * Hands each Throwable received by accept to PresenterUtils.onError and does nothing else with it.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object ErrorConsumer3 : Consumer<Throwable> {
    fun handleError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    override fun accept(t: Throwable) {
        handleError(t)
    }
}
