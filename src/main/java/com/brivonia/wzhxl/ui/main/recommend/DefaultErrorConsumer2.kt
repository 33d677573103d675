package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

/**
 * Stateless error handler; all handling is delegated to PresenterUtils.onError.
 */
object DefaultErrorConsumer2 : d_2<Throwable> {
    
    override fun accept(error: Throwable) {
        PresenterUtils.onError(error)
    }
}
