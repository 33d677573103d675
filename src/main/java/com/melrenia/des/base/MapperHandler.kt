package com.melrenia.des.base

import functional.h_2

/**
 * Wraps a lambda as h_2; apply returns the lambda's result for the value.
 */
class MapperHandler(private val function: (Any?) -> Any?) : h_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return this.function.invoke(t)
    }
}
