/*
 * RxJava error callback that passes each Throwable to PresenterUtils.onError and does nothing
 * else.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object DefaultErrorConsumer2 : Consumer<Throwable> {
    
    override fun accept(error: Throwable) {
        PresenterUtils.onError(error)
    }
}
