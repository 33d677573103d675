/*
 * Callback that logs a schedule click event, then opens a web route. The route takes its team id
 * and chat room type query values from shared chat data at the moment of the click.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.jumpUrlWeb

internal class OpenTeamScheduleAction(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() {
        UpLogHelper.logDpTrainPlay(
            "togethermyteam_chat_schedule",
            "小队聊天室_练习日程_点击",
            PraticeChatData.upProperty,
        )
        "#/togetherTeamSchedule?teamId=${PraticeChatData.teamId}&enter=${PraticeChatData.chatRoomType}".jumpUrlWeb(compose)
    }
}
