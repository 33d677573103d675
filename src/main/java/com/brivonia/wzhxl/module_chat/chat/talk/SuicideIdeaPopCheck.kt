package com.brivonia.wzhxl.module_chat.chat.talk

import com.melrenia.des.utils.ManageWarn

/**
 * Returns true only on the first check for a user key. The key is then stored, so later checks
 * return false.
 */
private fun isShowPopForSuicideIdea(activity: TChatActivity): Boolean {
    return !ManageWarn.run {
        isContainUser(activity.orderInfo?.zxUser?.userKey)
    }.apply {
        if (!this) ManageWarn.run { putInList(activity.orderInfo?.zxUser?.userKey) }
    }
}
