/*
 * Does the same job as ApplyListUpdateCallback for the fallback path. It writes the fetched list,
 * null included, into liveInfo and does nothing when liveInfo is null.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean

internal class ApplyListUpdateFallbackCallback(private val activity: ULiveActivity) :
    (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(it: List<LiveInteractionBean>?) {
        activity.liveInfo?.liveInteractionBean = it
    }
}
