/*
 * Builds an UploadMsgState for a text message from the typed text and the model's order. When the
 * model has a selected message, the text becomes a quote reply. The quote is kept as a
 * ReferContentBean and is also copied onto the message's own refer fields, with the quoted item
 * stored as JSON in referMsg. Mention ids found in the text are appended to the caller's toUserId
 * Ref, not returned.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.brivonia.wzhxl.module_chat.util.buildMsgInfo
import com.melrenia.des.common.model.ReferContentBean
import com.melrenia.des.common.model.ReferContentExtraBean
import com.melrenia.des.common.model.ReferContentItemBean
import com.melrenia.des.utils.getMsgTextContent
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

internal fun PraticeChatModel.buildTextMsg(
    textEdit: String,
    model: PraticeChatModel,
    toUserId: Ref.ObjectRef<String?>
): UploadMsgState {
    val msginfo = textEdit.buildMsgInfo(model.orderBean)
    msginfo.msgClassify = "1"
    msginfo.msgType = "1"
    val msg = UploadMsgState()
    msg.msgInfoBean = msginfo
    if (model.selectedMsg != null) {
        msginfo.msgType = "11"
        val contentExtraBean = ReferContentExtraBean()
        contentExtraBean.name = model.selectedMsg!!.nickName
        contentExtraBean.routeInfo =
            model.selectedMsg!!.msgInfoExtraBean?.routeInfo
        val referContentBean = ReferContentBean()
        referContentBean.referMsgUid = model.selectedMsg!!.msgUid
        referContentBean.referMsgType = model.selectedMsg!!.msgType
        referContentBean.referMsgUserId = model.selectedMsg!!.fromUserId
        referContentBean.referMsg = ReferContentItemBean().apply {
            content = getMsgTextContent(
                model.selectedMsg!!,
                true
            )!!.first
            extra = contentExtraBean.toJson()
        }
        msginfo.referContent = referContentBean
        msginfo.referMsgUid = referContentBean.referMsgUid
        msginfo.referMsgType = referContentBean.referMsgType
        msginfo.referMsgUserId = referContentBean.referMsgUserId
        msginfo.referMsg = referContentBean.referMsg.toJson()
        msginfo.referMsgBean = referContentBean.referMsg
        (msginfo.referMsgBean)?.contentExtraBean = contentExtraBean
        // Input focus is cleared only on the quote path.
        model.clearInputFocus()
    }
    PraticeChatData.mentionMap.forEach { (key, value) ->
        if (textEdit.contains(key)) {
            // Each mentionMap key found anywhere in the text appends its value and a comma, so a
            // Ref starting at "" with matches mapped to "7" and "9" ends as "7,9,".
            toUserId.element = toUserId.element + "$value,"
        }
    }

    return msg
}
