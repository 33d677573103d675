package com.melrenia.des.base

/**
 * Adapts a lambda to io.reactivex.functions.Function; apply returns whatever the lambda returns, unchanged.
 */
class FunctionMapperAlt(private val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return this.function.invoke(t)
    }
}
