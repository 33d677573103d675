/*
 * Hides the popup by setting its visible flag on viewCheckModel to false.
 */
package com.brivonia.wzhxl.ui.practice.chat

class DismissPopupAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.setPopupVisible(false)
    }
}
