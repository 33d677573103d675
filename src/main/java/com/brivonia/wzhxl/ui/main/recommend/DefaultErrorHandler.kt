/*
 * Error consumer for RxJava that passes any stream Throwable straight to PresenterUtils.onError,
 * with no view or flags.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object DefaultErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
