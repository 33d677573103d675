package com.melrenia.des.base

/**
 * Adapts a lambda to io.reactivex.functions.Consumer; accept passes the value through, nulls included.
 */
class FunctionConsumerExtra(private val function: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?){
        this.function.invoke(t)
    }
}
