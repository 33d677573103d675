/*
 * Shows a non-empty greetings list from getHistory in the chat view and returns the history list
 * in listMsg with the earlier msgList result. The greetings never enter the Pair, and listMsg is
 * read when invoke runs, not at construction.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import kotlin.jvm.internal.Ref

/**
 * getHistory：显示问候语，原样返回历史消息。
 */
internal class HistoryGreetingPassThrough(
    private val presenter: PresenterChat,
    private val listMsg: Ref.ObjectRef<List<MsgInfoBean>?>,
    private val msgList: BaseResult<List<MsgInfoBean>>,
) : (BaseResult<List<MsgInfoBean>>) -> Pair<List<MsgInfoBean>?, BaseResult<List<MsgInfoBean>>> {
    override fun invoke(it: BaseResult<List<MsgInfoBean>>): Pair<List<MsgInfoBean>?, BaseResult<List<MsgInfoBean>>> {
        val greetingsList = it.data
        if (!greetingsList.isNullOrEmpty()) {
            presenter.mvpView?.appendMessages(it.data)
        }
        return listMsg.element to msgList
    }
}
