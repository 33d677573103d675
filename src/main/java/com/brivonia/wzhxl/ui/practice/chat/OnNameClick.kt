/*
 * Handles a tap on the team name: only a leader whose team status is not 5 reaches the rename
 * screen, and everyone else sees the tip dialog with a reason.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.Intent
import androidx.compose.runtime.MutableState

internal class OnNameClick(
    private val activity: PraticeChatManageCompose,
    private val isShowDialog: MutableState<Boolean>,
    private val tips: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (PraticeChatData.leader) {
            // Status 5 is the case whose tip says the team is frozen, so even a leader cannot
            // rename then.
            if (PraticeChatData.teamStatus != 5) {
                val intent = Intent(activity, PraticeChatNameCompose::class.java)
                activity.startActivity(intent)
            } else {
                PraticeChatManageComposeContent.setIsShowDialog(isShowDialog, true)
                PraticeChatManageComposeContent.setTips(tips, "当前小队已冻结，无法修改名称")
            }
        } else {
            // Non-leaders always get the leader-only tip, whatever the team status.
            PraticeChatManageComposeContent.setIsShowDialog(isShowDialog, true)
            PraticeChatManageComposeContent.setTips(tips, "只有队长可以修改小队名称哦")
        }
    }
}
