package com.melrenia.des.base

import io.reactivex.functions.Consumer

/**
 * 将 Kotlin 函数适配为 Consumer 接口
 */
class ConsumerWrapper(private val function: (Any?) -> Unit) : Consumer<Any> {

    /**
     * Forwards the argument, null included, straight to the wrapped function.
     */
    override fun accept(t: Any?) {
        function.invoke(t)
    }

}
