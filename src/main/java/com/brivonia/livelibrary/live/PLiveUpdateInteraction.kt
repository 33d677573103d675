/*
 * Takes a new interaction list, stamps the activity's start time, stores the list on the live info
 * and redraws the line list.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean

internal class PLiveUpdateInteraction(private val activity: PLiveActivity) :
    ((List<LiveInteractionBean>) -> Unit) {
    override operator fun invoke(list: List<LiveInteractionBean>) {
        activity.startTime = System.currentTimeMillis()
        // If getLiveInfo() is null the list is not stored, but the line list is still refreshed.
        activity.getLiveInfo()?.liveInteractionBean = list
        activity.refreshLineList(list)
    }
}
