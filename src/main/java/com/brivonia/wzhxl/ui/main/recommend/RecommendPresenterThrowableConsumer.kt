/*
 * Consumer that reports each stream throwable through PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

private val RecommendPresenterThrowableConsumer = Consumer<Throwable> { e ->
    PresenterUtils.onError(e)
}
