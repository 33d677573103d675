/*
 * Wraps a Kotlin function as an RxJava Consumer and calls it for each item.
 */
package com.melrenia.des.utils

import io.reactivex.functions.Consumer

/**
 * Consumer 适配器
 */
class ConsumerAdapter5(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
