package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.SystemUtil

/**
 * Finishes every activity and kills the app process.
 */
internal class AppKiller(
    private val activity: BaseChatActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // All activities are finished before the process is killed; the Boolean does not matter.
        AppManager.finishAllActivity()
        with(SystemUtil) { activity.killAppProcess() }
    }
}
