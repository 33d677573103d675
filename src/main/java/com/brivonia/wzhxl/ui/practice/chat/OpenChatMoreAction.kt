/*
 * Callback that logs a click event carrying the shared chat properties, then starts
 * PraticeChatManageCompose with the current chat compose as the context.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.Intent
import com.melrenia.des.common.uplog.UpLogHelper

internal class OpenChatMoreAction(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        UpLogHelper.logDpTrainPlay(
            "togethermyteam_chat_more",
            "小队聊天室_更多_点击",
            PraticeChatData.upProperty,
        )
        compose.startActivity(Intent(compose, PraticeChatManageCompose::class.java))
    }
}
