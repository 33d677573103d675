/*
 * No-argument callback that asks viewCheckModel to close the menu.
 */
package com.brivonia.wzhxl.ui.practice.chat

class CloseMenuAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.closeMenu()
    }
}
