/*
 * Wraps the screen's finish call as a no-argument click callback.
 */
package com.brivonia.wzhxl.ui.practice.chat

class FinishActivityAction(private val compose: PraticeChatManageCompose) : () -> Unit {
    override fun invoke() {
        compose.finish()
    }

}
