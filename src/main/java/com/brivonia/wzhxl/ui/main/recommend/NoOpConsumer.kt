/*
 * Accepts each BaseResult and discards it, so a subscriber that needs a success consumer can
 * ignore the value.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

// 通用的空消费者（不处理数据）
object NoOpConsumer : Consumer<BaseResult<Any?>> {
    fun <T> consumeResult(result: BaseResult<T>) {
        // 不做任何处理
    }

    override fun accept(t: BaseResult<Any?>) {
        consumeResult(t)
    }
}
