package com.melrenia.des.base

import io.reactivex.functions.Function

/**
 * 将 Kotlin 函数适配为 Function 接口
 */
class FunctionHolder(private val function: (Any?) -> Any?) : Function<Any, Any> {

    /**
     * Forwards the argument, null included, and returns the function's result as is.
     */
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }

}
