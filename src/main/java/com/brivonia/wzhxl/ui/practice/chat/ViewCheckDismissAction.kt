/*
 * Callback that hides the dialog by clearing its show flag in the view model.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal class ViewCheckDismissAction(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.setShowDialog(false)
    }
}
