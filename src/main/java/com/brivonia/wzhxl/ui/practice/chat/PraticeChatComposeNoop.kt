/*
 * Implements () -> Unit with an empty body, giving a callback that does nothing.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal object PraticeChatComposeNoop : () -> Unit {
    override fun invoke() {

    }
}
