/*
 * Any click value calls openDetail on the activity. The Int itself is ignored.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.openDetail

class PermissionDeniedCallback(private val activity: BaseChatActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.openDetail()
    }
}
