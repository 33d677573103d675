/*
 * Adapts the screen's openSettion into a no-argument function object for callbacks.
 */
package com.brivonia.wzhxl.ui.practice.chat

/**打开设置*/
internal class OpenSettingAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.openSettion()
    }

}
