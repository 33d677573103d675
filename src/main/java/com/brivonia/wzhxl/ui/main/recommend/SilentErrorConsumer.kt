package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

/**
 * Stateless; every error is forwarded to PresenterUtils.onError, the same as the other error
 * consumers.
 */
object SilentErrorConsumer : d_2<Throwable> {
    
    override fun accept(error: Throwable) {
        PresenterUtils.onError(error)
    }
}
