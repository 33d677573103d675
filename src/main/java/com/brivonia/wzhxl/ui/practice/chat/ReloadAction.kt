/*
 * Forwards a retry tap to the view model's reload.
 */
package com.brivonia.wzhxl.ui.practice.chat

class ReloadAction(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.reload()
    }
}
