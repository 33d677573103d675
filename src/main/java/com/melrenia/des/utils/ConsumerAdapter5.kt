package com.melrenia.des.utils

import functional.d_2

/**
 * Consumer 适配器
 */
class ConsumerAdapter5(private val function: (Any?) -> Unit) : d_2<Any?> {
    /**
     * The wrapped lambda receives every value as is, including null.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
