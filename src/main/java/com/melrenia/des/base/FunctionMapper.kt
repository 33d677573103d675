package com.melrenia.des.base

/**
 * Adapts a lambda to functional.Function; apply returns whatever the lambda returns, unchanged.
 */
class FunctionMapper(private val function: (Any?) -> Any?) : functional.Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return this.function.invoke(t)
    }
}
