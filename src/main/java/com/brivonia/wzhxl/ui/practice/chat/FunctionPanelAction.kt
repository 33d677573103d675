/*
 * Toggles the function panel from the chat toolbar. Opening it logs a tracking event and scrolls
 * the message list to the bottom. In both cases the text input panel is switched off and the soft
 * keyboard hidden, so neither stays open beside the function panel.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.melrenia.des.common.uplog.UpLogHelper

class FunctionPanelAction(
    private val compose: PraticeChatCompose,
    private val listState: LazyListState,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.isFunctionVisible = !compose.viewCheckModel.isFunctionVisible
        if (compose.viewCheckModel.isFunctionVisible) {
            UpLogHelper.logDpTrainPlay(
                "togethermyteam_chat_function",
                "小队聊天室_功能区_点击",
                PraticeChatData.upProperty
            )
            compose.viewCheckModel.scrollToBottom(listState)
        }
        compose.viewCheckModel.isInputVisible = false
        keyboardController?.hide()
    }
}
