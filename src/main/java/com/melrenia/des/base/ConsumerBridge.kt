package com.melrenia.des.base

import io.reactivex.functions.Consumer

/**
 * Bridges a lambda to Consumer; accept invokes it with the value, null included.
 */
class ConsumerBridge(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?){
        this.function.invoke(t)
    }
}
