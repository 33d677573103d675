package com.melrenia.des.utils

import functional.Function

/**
 * Exposes a Kotlin lambda as a functional.Function; apply returns the lambda's result.
 */
internal class FunctionAdapterB(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(t: Any): Any? = function(t)
}
