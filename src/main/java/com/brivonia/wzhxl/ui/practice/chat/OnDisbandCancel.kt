/*
 * Cancel handler for the disband dialog that sets the shared exit-team dialog flag back to false.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState

internal class OnDisbandCancel(private val isShowDialogExitTeam: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        PraticeChatManageComposeContent.setIsShowDialogExitTeam(isShowDialogExitTeam, false)
    }
}
