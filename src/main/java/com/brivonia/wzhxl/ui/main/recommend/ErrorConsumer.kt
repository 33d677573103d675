/*
 * Forwards every Throwable received through accept to PresenterUtils.onError and adds no handling
 * of its own.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

// 通用错误处理 Consumer
object ErrorConsumer : Consumer<Throwable> {
    fun handleError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    override fun accept(t: Throwable) {
        handleError(t)
    }
}
