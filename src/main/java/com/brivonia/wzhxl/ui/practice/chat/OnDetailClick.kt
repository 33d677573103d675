/*
 * Click handler that records a log event with the shared chat properties, then opens the
 * team-detail web route built from the current team id and chat room type.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.jumpUrlWeb

internal class OnDetailClick(private val activity: PraticeChatManageCompose) : () -> Unit {
    override fun invoke() {
        // Values are read from PraticeChatData at click time, not when the handler is built.
        UpLogHelper.logDpTrainPlay("togethermyteam_chat_detail", "小队聊天室_小队详情_点击", PraticeChatData.upProperty)
        ("#/togetherTeamDetail?teamId=" + PraticeChatData.teamId + "&enter=" + PraticeChatData.chatRoomType).jumpUrlWeb(activity)
    }
}
