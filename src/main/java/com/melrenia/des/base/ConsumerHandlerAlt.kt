package com.melrenia.des.base

import io.reactivex.functions.Consumer

/**
 * Wraps a lambda as Consumer; accept invokes it with the value, including null.
 */
class ConsumerHandlerAlt(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?){
        this.function.invoke(t)
    }
}
