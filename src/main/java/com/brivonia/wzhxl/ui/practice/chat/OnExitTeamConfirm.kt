/*
 * Confirm handler for leaving the team: a result of "1" skips the exit, anything else calls
 * exitTeam with OnExitTeamDone as the callback.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState

internal class OnExitTeamConfirm(
    private val activity: PraticeChatManageCompose,
    private val isShowDialogExitTeam: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it != "1") {
            PraticeChatManageCompose.peekViewModel(activity).exitTeam(OnExitTeamDone(activity))
        }
        // Reached on both branches, so the dialog flag is always cleared after a confirm.
        PraticeChatManageComposeContent.setIsShowDialogExitTeam(isShowDialogExitTeam, false)
    }
}
