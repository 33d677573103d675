/*
 * Declares the callbacks a chat screen must provide. They cover live configuration, sending order
 * messages and receipts, loading and appending messages or history, and a message being added,
 * answered by the server, deleted or refreshed. It also declares plain message and error display.
 * Being an UpdateView, any implementation also carries that base interface's contract.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.chad.library.adapter.base.entity.MultiItemEntity

interface ChatView : UpdateView {

    fun showLiveConfig(it: LiveConfigBean, chatFunBean: ChatFunBean)

    /**
     * isSent defaults to false, so callers may omit it.
     */
    fun onSentMsg(model: MsgInfoBean, isSent: Boolean = false)

    /**
     * Returns a Boolean to its caller; what true means is left to the implementation.
     */
    fun sendOrderMsg(
        s: String?, data: OrderInfoBean?,
        oldmodel: MsgInfoBean?,
        type: Int,
        msgType: String,
        item: Any?,
        msgClassify: String
    ): Boolean

    /**
     * msgUid defaults to null when the caller omits it.
     */
    fun sentReceipt(msgUid: String? = null)
    fun showMessage(message: String)
    fun appendMessages(data: List<MsgInfoBean>?)
    /**
     * direction may be null here, while onHistory requires a non-null direction.
     */
    fun onMessagesLoaded(
        it: List<MultiItemEntity>,
        direction: String?,
        lastMsg: MsgInfoBean?
    )

    fun onMsgAdded(model: MsgInfoBean)
    /**
     * Pairs the message with the server result typed as BaseResult<String>.
     */
    fun onMsgResult(
        model: MsgInfoBean,
        baseResult: BaseResult<String>
    )

    fun onMsgDeleted(model: MsgInfoBean)

    fun refreshMsg(model: MsgInfoBean?)
    fun onHistory(list: List<MultiItemEntity>, direction: String, lastMsg: MsgInfoBean?)
    fun onHistoryAdded()
    fun onHistoryError(message: String?)
    fun onLiveConfig(it: LiveConfigBean, chatFunBean: ChatFunBean)
    fun showError(message: String)
}
