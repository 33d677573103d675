package com.brivonia.wzhxl.module_chat.chat

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.brivonia.wzhxl.module_chat.util.getSenderNickname
import com.melrenia.des.common.model.MsgInfoBean

/**
 * Finds the recalled message in the list, turns it into a recall notice
 * ("「nick」撤回了一条消息") and returns its adapter position, or 0 when the
 * message is not in the list.
 */
fun findMessagePosition(
    activity: BaseChatActivity,
    msgInfoBean: MsgInfoBean
): Int {
    // If the extra bean is null, the uid is null and no item matches.
    val msgUid = msgInfoBean.msgInfoExtraBean?.msgUid
    val item = activity.chatAdapter.data.find {
        msgUid != null && it is MsgInfoBean && msgUid == it.msgUid
    }
    return if (item is MsgInfoBean) {
        // The item is changed in place, so the adapter has to refresh the returned position to
        // show the notice.
        item.recallStatus = "1"
        item.type = 800
        item.reCallString = SpannedString(SpannableStringBuilder().apply {
            append("“")
            append(getSenderNickname(item, activity.orderInfo))
            append("”撤回了一条消息")
        })
        activity.notifyReferringRecalled(item)
        val position = activity.chatAdapter.data.indexOf(item)
        // Adapter positions include headers. For example, index 3 with one header gives 4.
        if (position >= 0L.toInt()) position + activity.chatAdapter.headerLayoutCount else position
    } else {
        0
    }
}
