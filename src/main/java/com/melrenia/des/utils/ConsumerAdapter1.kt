package com.melrenia.des.utils

import functional.d_2

/**
 * Consumer 适配器
 */
class ConsumerAdapter1(private val function: (Any?) -> Unit) : d_2<Any?> {
    /**
     * Forwards each value, null included, to the wrapped lambda unchanged.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
