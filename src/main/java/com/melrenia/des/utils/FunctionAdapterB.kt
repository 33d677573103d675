package com.melrenia.des.utils

import io.reactivex.functions.Function

/**
 * Exposes a Kotlin lambda as an io.reactivex.functions.Function; apply returns the lambda's result.
 */
internal class FunctionAdapterB(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(t: Any): Any? = function(t)
}
