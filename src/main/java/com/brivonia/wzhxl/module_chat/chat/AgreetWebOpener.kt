package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.utils.jumpUrlWeb

/**
 * Opens the agreement's contract page when a contract url is available.
 */
internal class AgreetWebOpener(
    private val activity: BaseChatActivity,
) : Function1<AgreetBean?, Unit> {
    override fun invoke(p1: AgreetBean?) {
        p1?.let {
            // A null bean or null contract url does nothing; the page is opened with from "chat".
            it.contractUrl?.jumpUrlWeb(activity, from = "chat")
        }
    }
}
