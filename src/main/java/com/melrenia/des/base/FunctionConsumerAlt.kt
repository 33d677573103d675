package com.melrenia.des.base

/**
 * Adapts a lambda to d_2; accept passes the value through, nulls included.
 */
class FunctionConsumerAlt(private val function: (Any?) -> Unit) : g5.d_2<Any?> {
    override fun accept(t: Any?){
        this.function.invoke(t)
    }
}
