/*
 * Callback that calls finish on the given PraticeChatCompose when invoked.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal class FinishComposeAction(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        compose.finish()
    }
}
