package com.melrenia.des.activity

import android.util.Log
import app.box.BoxManager
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.SystemUtil

internal fun findAliPushBean(activity: BaseMainActivity, source: Int?): AliPushBean? {
    // Falls back to a stored push when the launch intent carries none.
    val push = SystemUtil.getPush(activity.intent) ?: run {
        val all = BoxManager.getAliPushBox()?.all
        // Uses the last stored push only when it is non-empty; otherwise there is no push.
        if (!all.isNullOrEmpty()) all.last() else null
    }
    val isTaskRoot = activity.isTaskRoot
    val activityNum = AppManager.getActivityNum()

    // Logs the launch context only; the returned push is unaffected.
    Log.e(
        "BaseMainActivity",
        "BaseMainActivity onCreate isTaskRoot=$isTaskRoot getActivityNum=$activityNum source=$source  push=" +
            push?.wwyy
    )
    return push
}
