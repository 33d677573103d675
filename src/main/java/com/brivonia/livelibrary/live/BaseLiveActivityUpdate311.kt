/*
 * Stores a new non-empty IM token when the current live info has a live code.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.im.ManageIm

class BaseLiveActivityUpdate311(private val activity: BaseLiveActivity):Function1<String?,Unit>{
    override fun invoke(token: String?) {
        // 更新im token
        if (!token.isNullOrEmpty() && !activity.getLiveInfo()?.liveCode.isNullOrEmpty()) {
            activity.getLiveInfo()?.ImToken = token
            // Resubscribing applies the newly stored token.
            ManageIm.refreshMqttSubscription(activity.getLiveInfo())
        }
    }
}
