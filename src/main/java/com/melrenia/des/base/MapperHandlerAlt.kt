package com.melrenia.des.base

import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function; apply returns the lambda's result for the value.
 */
class MapperHandlerAlt(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return this.function.invoke(t)
    }
}
