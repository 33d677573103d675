/*
 * Wraps a Kotlin function as an RxJava Function that returns the function's result for each item.
 */
package com.melrenia.des.utils

import io.reactivex.functions.Function

/**
 * Function 适配器
 */
class FunctionAdapter5(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        //转换并返回
        return function(t)
    }
}
