/*
 * Receives the fetched line list, stores it on the activity's liveInfo and always ends by
 * refreshing the list view. It looks for the first item with status "2" whose userKey differs from
 * the current user. If one is found, the callback resets startTime to now, shows a toast and
 * updates the mic state with that item.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean
import kotlin.jvm.functions.Function1

class LineListCallback(private val activity: PLiveActivity) : Function1<List<LiveInteractionBean>?, Unit> {
    override fun invoke(it: List<LiveInteractionBean>?) {
        activity.liveInfo?.liveInteractionBean = it
        var lineItem: LiveInteractionBean? = null
        // First active line that belongs to another user
        if (it != null) {
            for (bean in it) {
                if (bean?.status == "2" && bean.userKey != activity.currentUserId) {
                    lineItem = bean

                    break
                }
            }
        }
        lineItem?.let {
            activity.startTime = System.currentTimeMillis()
            activity.toast("连线成功")
            activity.updateMicState(it.status == "2", it)
        }
        // Runs even when the list is null or no active line was found, and always after any mic
        // update.
        activity.refreshLineList(it)
    }
}
