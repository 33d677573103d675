/*
 * Saves the fetched interaction list on the live info and updates the avatar from the first entry
 * with status "2".
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean

internal class RefreshInteractionListCallback(private val activity: LiveActivity) :
    (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(cb: List<LiveInteractionBean>?) {
        activity.liveInfo?.liveInteractionBean = cb
        val user = cb?.firstOrNull { item -> item.status == "2" }
        // When nothing matches, this passes false and a null avatar.
        activity.updateAvatarView(
            user?.status == "2",
            user?.avatar
        )
    }
}
