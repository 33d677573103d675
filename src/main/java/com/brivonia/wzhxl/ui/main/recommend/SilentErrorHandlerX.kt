/*
 * Passes each throwable to the one-argument presenter error routine; the shared instance avoids
 * creating a new object per subscription.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class SilentErrorHandlerX<T> : Consumer<Throwable> {
    companion object {
        @JvmField
        val instance = SilentErrorHandlerX<Any>()
    }

    override fun accept(t: Throwable) {
        PresenterUtils.onError(t)
    }
}
