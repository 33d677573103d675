/*
 * Callback that forwards each call to viewCheckModel.deleteInput.
 */
package com.brivonia.wzhxl.ui.practice.chat

class DeleteInputAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.deleteInput()
    }
}
