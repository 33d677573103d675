/*
 * Ignores its String argument and finishes the PraticeChatCompose page.
 */
package com.brivonia.wzhxl.ui.practice.chat

class FinishPageAction(
    private val compose: PraticeChatCompose
) : (String) -> Unit {
    override fun invoke(it: String) {
        compose.finish()
    }
}
