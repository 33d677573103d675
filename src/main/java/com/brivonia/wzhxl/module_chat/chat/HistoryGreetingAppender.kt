/*
 * During getHistory, shows a non-empty greetings list in the chat view, then sends a custom
 * "update greetings" message for the order. It returns the history list held in listMsg together
 * with the msgList result given at construction. The incoming greetings result never enters the
 * returned Pair.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgCustomBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import kotlin.jvm.internal.Ref

/**
 * getHistory：显示问候语，并发送“更新问候语”消息。
 */
internal class HistoryGreetingAppender(
    private val presenter: PresenterChat,
    private val orderInfo: OrderInfoBean?,
    private val listMsg: Ref.ObjectRef<List<MsgInfoBean>?>,
    private val msgList: BaseResult<List<MsgInfoBean>>,
) : (BaseResult<List<MsgInfoBean>>) -> Pair<List<MsgInfoBean>?, BaseResult<List<MsgInfoBean>>> {
    override fun invoke(it: BaseResult<List<MsgInfoBean>>): Pair<List<MsgInfoBean>?, BaseResult<List<MsgInfoBean>>> {
        val greetingsList = it.data
        if (!greetingsList.isNullOrEmpty()) {
            presenter.mvpView?.appendMessages(it.data)
        }
        // msgCount is set to 3 whether or not any greetings arrived.
        presenter.msgCount = 3
        val messageCustomBean = MsgCustomBean().apply {
            type = 1
            name = "talking_update_greetings"
            // Each id stays null when orderInfo or its userConfig is null.
            userId = orderInfo?.userConfig?.userId
            teacherId = orderInfo?.userConfig?.teacherId
            orderNo = orderInfo?.orderNo
        }
        presenter.sendMsg(
            "更新问候语",
            orderInfo,
            msgType = "10",
            item = messageCustomBean,
            msgClassify = "6",
        )
        return listMsg.element to msgList
    }
}
