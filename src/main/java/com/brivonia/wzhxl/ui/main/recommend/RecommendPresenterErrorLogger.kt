/*
 * Error consumer for streams that passes each throwable to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

private val RecommendPresenterErrorLogger = Consumer<Throwable> { e ->
    PresenterUtils.onError(e)
}
