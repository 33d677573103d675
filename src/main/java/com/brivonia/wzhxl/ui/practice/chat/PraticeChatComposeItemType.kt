package com.brivonia.wzhxl.ui.practice.chat

import kotlin.jvm.internal.Lambda

class PraticeChatComposeItemType<T>(private val items: List<T>) :
    Lambda<Any?>(1),
    Function1<Int, Any?> {
    override operator fun invoke(i: Int): Any? {
        // Read only for its bounds check; out-of-range i still throws.
        items[i]
        // No content type is assigned to any item.
        return null
    }
}
