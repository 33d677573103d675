/*
 * Passes a stream error to PresenterUtils.onError; a non-Throwable item throws ClassCastException.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import functions.Consumer

object OnErrorConsumerC : Consumer {
    override fun accept(t: Any?) {
        PresenterUtils.onError(t as Throwable)
    }
}
