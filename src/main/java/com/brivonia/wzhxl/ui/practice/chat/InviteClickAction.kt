/*
 * Handles the invite-to-team tap by logging a tracking event, then asking the view model to show
 * the invite UI for this screen.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.uplog.UpLogHelper

class InviteClickAction(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        UpLogHelper.logDpTrainPlay(
            "togethermyteam_chat_share",
            "小队聊天室_邀请入队_点击",
            PraticeChatData.upProperty
        )
        compose.viewCheckModel.showInvite(compose)
    }
}
