/*
 * Stores a received IM token on the live info and then logs into IM with that info.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.im.ManageIm

internal class UpdateImTokenCallback(private val activity: LiveActivity) : (String?) -> Unit {
    override fun invoke(cb: String?) {
        // Skipped when the token is null or empty, or when the live code is missing.
        if (!cb.isNullOrEmpty() && !activity.liveInfo?.liveCode.isNullOrEmpty()) {
            activity.liveInfo?.ImToken = cb
            ManageIm.login(activity.liveInfo)
        }
    }
}
