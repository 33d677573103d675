/*
 * Appends the received message states to the model's list, clears its more, history and down
 * loading flags, then calls sentReceipt.
 */
package com.brivonia.wzhxl.ui.practice.chat

class InitDataListCallback(
    private val model: PraticeChatModel
) : (List<UploadMsgState>) -> Unit {
    override fun invoke(msgList: List<UploadMsgState>) {
        model.msgList.addAll(msgList)
        model.isLoadingMore = false
        model.isLoadingHistory = false
        model.isLoadingDown = false
        model.sentReceipt()
    }

}
