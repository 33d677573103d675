/*
 * Turns a two-argument key function into a function of the index alone, passing the index and
 * items[i].
 */
package com.brivonia.wzhxl.ui.practice.chat

import kotlin.jvm.internal.Lambda

class PraticeChatComposeItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) :
    Lambda<Any>(1),
    Function1<Int, Any> {
    override operator fun invoke(i: Int): Any {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        return key(i, items[i])
    }
}
