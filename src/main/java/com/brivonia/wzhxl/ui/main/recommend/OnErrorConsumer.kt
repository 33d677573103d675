/*
 * Hands every stream error to PresenterUtils.onError, with no handling of its own.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object OnErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        PresenterUtils.onError(t)
    }
}
