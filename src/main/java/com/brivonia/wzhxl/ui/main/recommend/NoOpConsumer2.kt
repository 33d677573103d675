package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import i5.d_2

object NoOpConsumer2 : d_2<BaseResult<Any?>> {
    fun <T> consumeResult(result: BaseResult<T>) {
        // 不做任何处理
    }

    /**
     * Ignores every result; code and data are never read.
     */
    override fun accept(t: BaseResult<Any?>) {
        consumeResult(t)
    }
}
