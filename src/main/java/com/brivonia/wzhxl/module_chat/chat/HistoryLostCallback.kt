/*
 * Recovers lost chat history when invoked and ignores its String argument. The message is read
 * from the Ref at call time, so the caller may set it after building this callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

class HistoryLostCallback(
    private val msgInfoBean: Ref.ObjectRef<MsgInfoBean>,
    private val activity: BaseChatActivity
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // With a message, history is requested from it. Without one, only an adapter of at most
        // one item triggers a fresh request; otherwise the pending handler message 989 is removed.
        if (msgInfoBean.element != null) {
            BaseChatActivity.setSelectedMsg(activity, msgInfoBean.element!!)
            LogUtils.logd("getHistoryLost  msgUid=" + msgInfoBean.element?.msgUid)
            activity.mPresenter.getHistory(activity.orderInfo, msgInfoBean.element, "1")
        } else if (activity.chatAdapter.data.size <= 1) {
            activity.mPresenter.getHistory(activity.orderInfo, null)
        } else {
            activity.handler.removeMessages(989)
        }
    }
}
