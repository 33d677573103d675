/*
 * Error consumer for a subscription; each Throwable is forwarded unchanged to
 * PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object ErrorReportConsumer : Consumer<Throwable> {
    
    override fun accept(error: Throwable) {
        PresenterUtils.onError(error)
    }
}
