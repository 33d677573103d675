/*
 * Passes every stream error straight to PresenterUtils.onError, adding no handling itself.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object OnErrorConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        PresenterUtils.onError(t)
    }
}
