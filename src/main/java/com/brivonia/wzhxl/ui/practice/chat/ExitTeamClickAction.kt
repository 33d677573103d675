/*
 * Handles the exit-team click. It logs the click, then either raises a confirmation dialog through
 * caller-owned state or exits the team at once. Non-leaders in a team whose status is 2 first get
 * their violation count written into count. Exactly two online members also bring up the dialog.
 * Any other case exits through the view model and closes the screen.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toIntOrZero

class ExitTeamClickAction(private val compose: PraticeChatManageCompose, private val count: MutableState<String>, private val isShowDialogExitTeam: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        //上报 - 退出练习小队
        UpLogHelper.logDpTrainPlay("togethermyteam_chat_exit",
            "小队聊天室_退出练习小队_点击", PraticeChatData.upProperty)
        if (!PraticeChatData.leader && PraticeChatData.teamDetail.teamStatus.toIntOrZero() == 2) {
            count.value = "当前你的违规次数：${PraticeChatData.teamUser.leaveGroupNum.toIntOrZero()}"
            isShowDialogExitTeam.value = true
        } else {
            if (PraticeChatData.onlineMembers.size == 2) {
                isShowDialogExitTeam.value = true
            } else {
                // The exit callback sets loadError and then finishes the screen.
                compose.peekViewModel().exitTeam {
                    PraticeChatData.loadError = true
                    compose.finish()
                }
            }
        }
    }

}
