/*
 * A string callback that discards its argument and does nothing.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal object SentReceiptNoop : (String) -> Unit {
    override fun invoke(s: String) {}
}
