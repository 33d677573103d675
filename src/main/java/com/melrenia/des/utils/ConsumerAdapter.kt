package com.melrenia.des.utils

import functional.d_2

/**
 * Consumer 适配器
 */
class ConsumerAdapter(private val function: (Any?) -> Unit) : d_2<Any?> {
    /**
     * Passes every value, null included, straight to the wrapped lambda.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
