/*
 * Unmarks every message item in the chat adapter and skips other item kinds.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.MsgInfoBean

suspend fun BaseChatActivity.clearChooseState() {
    chatAdapter.data.forEach {
        if (it is MsgInfoBean) {
            it.isChoose = false
        }
    }
}
