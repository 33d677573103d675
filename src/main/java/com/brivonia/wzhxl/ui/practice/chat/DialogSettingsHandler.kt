/*
 * Runs compose.openSettion only when the dialog callback reports true; false does nothing.
 */
package com.brivonia.wzhxl.ui.practice.chat

class DialogSettingsHandler(private val compose: PraticeChatCompose) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) compose.openSettion()
    }
}
