package com.melrenia.des.base

import functional.d_2

/**
 * Wraps a lambda as d_2; accept invokes it with the value, including null.
 */
class ConsumerHandlerExtra(private val function: (Any?) -> Unit) : d_2<Any?> {
    override fun accept(t: Any?){
        this.function.invoke(t)
    }
}
