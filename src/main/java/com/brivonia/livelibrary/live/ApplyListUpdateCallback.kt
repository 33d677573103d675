/*
 * Stores the interaction list fetched after an application in liveInfo. A null list replaces the
 * old one, and a null liveInfo drops the list.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean

internal class ApplyListUpdateCallback(private val activity: ULiveActivity) :
    (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(it: List<LiveInteractionBean>?) {
        activity.liveInfo?.liveInteractionBean = it
    }
}
