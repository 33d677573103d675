/*
 * Reply callback for one message item. It hides the keyboard, then asks the view model to show
 * that item's referenced message.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.melrenia.des.common.model.MsgInfoBean

internal class ItemRightReplyHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val compose: PraticeChatCompose,
    private val item: MsgInfoBean,
) : (String) -> Unit {
    /**
     * The nickname argument is ignored; only the captured item is used.
     */
    override fun invoke(referNickName: String) {
        keyboardController?.hide()
        compose.viewCheckModel.showReferMsg(item.referMsgBean)
    }
}
