/*
 * Callback that sets the view model's input-empty flag to false.
 */
package com.brivonia.wzhxl.ui.practice.chat

class ResetInputEmpty(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.setInputEmpty(false)
    }
}
