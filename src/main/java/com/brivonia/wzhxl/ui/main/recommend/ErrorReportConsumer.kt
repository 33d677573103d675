package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

/**
 * Stateless error handler; the error goes straight to PresenterUtils.onError.
 */
object ErrorReportConsumer : d_2<Throwable> {
    
    override fun accept(error: Throwable) {
        PresenterUtils.onError(error)
    }
}
