/*
 * Passes each throwable raised by a request stream to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

private val RecommendPresenterRequestErrorConsumer = Consumer<Throwable> { e ->
    PresenterUtils.onError(e)
}
