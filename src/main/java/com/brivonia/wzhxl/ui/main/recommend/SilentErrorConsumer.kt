/*
 * Throwable consumer that only delegates to PresenterUtils.onError and shows no UI of its own.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object SilentErrorConsumer : Consumer<Throwable> {
    
    override fun accept(error: Throwable) {
        PresenterUtils.onError(error)
    }
}
