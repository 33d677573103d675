/*
 * Callback that asks viewCheckModel to clear the current selection each time it runs.
 */
package com.brivonia.wzhxl.ui.practice.chat

class ClearSelectionAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.clearSelection()
    }
}
