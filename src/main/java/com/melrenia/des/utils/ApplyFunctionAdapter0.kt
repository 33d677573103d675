/*
 * Adapts a Kotlin lambda to an RxJava Function; apply returns whatever the lambda returns.
 */
package com.melrenia.des.utils

import io.reactivex.functions.Function

class ApplyFunctionAdapter0(
    private val function: (Any) -> Any) :
    Function<Any, Any> {
    override  fun apply (t: Any): Any {
        return function.invoke(t)
    }
}
