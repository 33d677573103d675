package com.melrenia.des.utils

import functional.Consumer

/**
 * Exposes a Kotlin lambda as a functional.Consumer; accept passes its argument straight through.
 */
internal class ConsumerAdapterC(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
