/*
 * Opens the more menu unless PraticeChatData.teamStatus is 5, in which case the call does nothing.
 */
package com.brivonia.wzhxl.ui.practice.chat

class ShowMoreMenuAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        if(PraticeChatData.teamStatus!=5) {
            compose.viewCheckModel.showMoreMenu()
        }
    }
}
