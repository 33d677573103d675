/*
 * Takes every BaseResult through accept and discards it without reading any of its fields.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object NoOpConsumer2 : Consumer<BaseResult<Any?>> {
    fun <T> consumeResult(result: BaseResult<T>) {
        // 不做任何处理
    }

    override fun accept(t: BaseResult<Any?>) {
        consumeResult(t)
    }
}
