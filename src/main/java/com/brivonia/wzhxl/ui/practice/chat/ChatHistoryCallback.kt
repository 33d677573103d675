/*
 * Forwards the loaded message-state list to the wrapped callback first, then, whenever the
 * response code is not "1", copies the response message into the model's tip text.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.getEmpty

class ChatHistoryCallback(
    private val callback: (List<UploadMsgState>) -> Unit,
    private val model: PraticeChatModel
) : (Pair<List<UploadMsgState>, BaseResult<List<MsgInfoBean>>>) -> Unit {
    override fun invoke(daoList: Pair<List<UploadMsgState>, BaseResult<List<MsgInfoBean>>>) {
        callback(daoList.first)
        if (daoList.second.code != "1") {
            model.tipText = daoList.second.message.getEmpty()
        }
    }

}
