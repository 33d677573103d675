/*
 * Error consumer for RxJava that forwards every Throwable to PresenterUtils.onError with no view,
 * flags or callback.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object SilentErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
