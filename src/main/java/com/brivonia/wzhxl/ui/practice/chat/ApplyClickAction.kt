/*
 * Handles a tap on the join-request entry: it logs a tracking event, closes the apply menu, then
 * opens the team's application list route in the web view.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.jumpUrlWeb

class ApplyClickAction(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        UpLogHelper.logDpTrainPlay(
            "togethermyteam_chat_apply",
            "小队聊天室_入队申请_点击",
            PraticeChatData.upProperty
        )
        compose.viewCheckModel.setApplyMenuVisible(false)
        // teamId and chatRoomType are read from PraticeChatData at tap time, not when the action
        // is constructed.
        val url = "#/togetherTeamApplyList?teamId=${PraticeChatData.teamId}&enter=${PraticeChatData.chatRoomType}"
        url.jumpUrlWeb(compose)
    }
}
