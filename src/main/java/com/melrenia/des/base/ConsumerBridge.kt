package com.melrenia.des.base

import functional.d_2

/**
 * Bridges a lambda to d_2; accept invokes it with the value, null included.
 */
class ConsumerBridge(private val function: (Any?) -> Unit) : d_2<Any?> {
    override fun accept(t: Any?){
        this.function.invoke(t)
    }
}
