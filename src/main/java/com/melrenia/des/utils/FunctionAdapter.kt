package com.melrenia.des.utils

import functional.h_2

/**
 * Function 适配器
 */
class FunctionAdapter(private val function: (Any?) -> Any?) : h_2<Any?, Any?> {
    /**
     * Null input and a null result both pass through without checks.
     */
    override fun apply(t: Any?): Any? {
        //转换并返回
        return function(t)
    }
}
