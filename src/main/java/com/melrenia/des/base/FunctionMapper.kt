package com.melrenia.des.base

/**
 * Adapts a lambda to h_2; apply returns whatever the lambda returns, unchanged.
 */
class FunctionMapper(private val function: (Any?) -> Any?) : g5.h_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return this.function.invoke(t)
    }
}
