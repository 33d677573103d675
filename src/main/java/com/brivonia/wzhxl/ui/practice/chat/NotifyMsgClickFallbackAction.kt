/*
 * Forwards to compose.notifyMsgClick and behaves exactly like NotifyMsgClickAction.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal class NotifyMsgClickFallbackAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.notifyMsgClick()
    }
}
