package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgNofityBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.jvm.internal.Ref

/**
 * Merge step for loaded history: appends the adapter items after the last
 * known message, then the failed and notify items among them, and requests
 * scrolling to the bottom.
 */
internal class MoreMsgMerger(
    private val lastMsg: MsgInfoBean?,
    private val activity: BaseChatActivity,
    private val isScrollToBottom: Ref.BooleanRef,
) : Function1<MutableList<MultiItemEntity>, List<MultiItemEntity>> {
    override fun invoke(newlist: MutableList<MultiItemEntity>): List<MultiItemEntity> {
        // If lastMsg is null or no longer in the adapter, the list comes back unchanged and no
        // scroll is requested.
        if (lastMsg != null) {
            val position = activity.chatAdapter.data.indexOf(lastMsg)
            if (position >= 0) {
                val nextIndex = position + 1
                if (nextIndex < activity.chatAdapter.data.size) {
                    // This adds the adapter items after lastMsg other than failed and notify items.
                    // For example, with 10 items and lastMsg at 6, items 7 to 9 are considered.
                    newlist.addAll(activity.chatAdapter.data.drop(nextIndex).filterNot { item ->
                        (item is MsgInfoBean && item.status == "2") || item is MsgNofityBean
                    })
                    // 因为 消息丢失后；如果 消息发送失败的消息 还在适配器里面的话；失败的消息要放在最后面
                    val lefeSize = activity.chatAdapter.data.size - nextIndex
                    if (lefeSize > 0) {
                        // The tail is the same one drop(nextIndex) covered, so failed items (status
                        // "2") and notify items are added once, at the end.
                        val failMsgs =
                            activity.chatAdapter.data.takeLast(lefeSize).filter { item ->
                                (item is MsgInfoBean && item.status == "2") || item is MsgNofityBean
                            }
                        // 把缓存里的 补充 消息失败的消息 进去
                        if (failMsgs.isNotEmpty()) newlist.addAll(failMsgs)
                        LogUtils.logd("因为消息丢失后，补充回失败的消息列表")
                    }
                } else {
                    LogUtils.logd("因为消息丢失后，重新查询有新消息，但是是从最底部丢失的")
                }
                // A scroll is requested whenever lastMsg was found, even if nothing was appended.
                isScrollToBottom.element = true
            }
        }
        return newlist
    }
}
