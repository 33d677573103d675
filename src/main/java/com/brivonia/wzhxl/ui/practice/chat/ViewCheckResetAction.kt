/*
 * When invoked, it launches a coroutine on the given scope that hides the member list through
 * compose.viewCheckModel.
 */
package com.brivonia.wzhxl.ui.practice.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewCheckResetAction(private val compose: PraticeChatCompose, private val scope:CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch {
            compose.viewCheckModel.setMemberListVisible(false)
        }
    }

}
