package com.melrenia.des.base

/**
 * Adapts a lambda to functional.Consumer; accept passes the value through, nulls included.
 */
class FunctionConsumer(private val function: (Any?) -> Unit) : functional.Consumer<Any?> {
    override fun accept(t: Any?){
        this.function.invoke(t)
    }
}
