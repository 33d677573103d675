package com.melrenia.des.utils

import io.reactivex.functions.Consumer

/**
 * Exposes a Kotlin lambda as an io.reactivex.functions.Consumer; accept passes its argument straight through.
 */
internal class ConsumerAdapterJ(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
