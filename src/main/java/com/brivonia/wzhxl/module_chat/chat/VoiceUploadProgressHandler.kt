/*
 * Reacts to upload progress for the voice message held in a MsgSentTypeBean. 100 sends the message
 * with the uploaded url, 101 marks it failed with the given text, and any other value only moves
 * progress forward.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toIntOrZero

internal class VoiceUploadProgressHandler(
    private val upProgressSent: MsgSentTypeBean,
    private val chat: PresenterChat,
    private val mOrderInfoBean: OrderInfoBean?
) : (Int, String) -> Unit {
    override fun invoke(progress: Int, path: String) {
        when (progress) {
            100 -> {
                // progress becomes 100 before sending, so a repeated 100 callback does not send
                // the message twice.
                if (upProgressSent.model?.progress != 100) {
                    upProgressSent.model?.progress = progress
                    upProgressSent.model?.msgInfoExtraBean?.url = path
                    chat.sentMsgByEntry(
                        upProgressSent.model, "语音消息", mOrderInfoBean, 500, upProgressSent,
                        upProgressSent.sentType.getEmpty(), "1"
                    )
                }
            }

            101 -> {
                upProgressSent.model?.status = "2"//变更为失败状态
                upProgressSent.failMsg = path
                upProgressSent.model?.let { chat.mvpView?.onMsgDeleted(it) }
            }

            else -> {
                // Progress never goes back: if it is at 40, a callback of 30 is ignored and a
                // callback of 60 is stored.
                if (upProgressSent.model?.progress.toIntOrZero() < progress) {
                    upProgressSent.model?.progress = progress
                }
            }
        }
    }
}
