/*
 * Wraps compose.notifyMsgClick as a no-argument callback for click handlers.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal class NotifyMsgClickAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.notifyMsgClick()
    }
}
