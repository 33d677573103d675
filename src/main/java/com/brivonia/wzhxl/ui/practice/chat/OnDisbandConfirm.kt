/*
 * Confirm handler for disbanding: any result other than "1" asks the activity's view model to
 * leave the team, with OnDisbandDone as the completion callback.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState

internal class OnDisbandConfirm(
    private val activity: PraticeChatManageCompose,
    private val isShowDialogExitTeam: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it != "1") {
            PraticeChatManageCompose.peekViewModel(activity).exitTeam(OnDisbandDone(activity))
        }
        // Runs for every input, so the dialog closes even when exitTeam is skipped.
        PraticeChatManageComposeContent.setIsShowDialogExitTeam(isShowDialogExitTeam, false)
    }
}
