package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.MsgInfoBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Finds the list items currently referencing the given message
 * (by referMsgUid).
 */
fun findReferringItems(
    activity: BaseChatActivity,
    referedBean: MsgInfoBean
): List<MultiItemEntity> =
    activity.chatAdapter.data.filter {
        // Non-MsgInfoBean items are skipped; a null msgUid matches every null referMsgUid.
        it is MsgInfoBean && referedBean.msgUid == it.referMsgUid
    }
