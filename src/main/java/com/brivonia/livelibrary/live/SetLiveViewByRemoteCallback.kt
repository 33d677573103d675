/*
 * Saves the fetched interaction list and finds the entry whose userKey equals the current user's
 * userId. It stores that entry in the shared userSelect ref and updates the avatar view from it.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveUserBean
import com.melrenia.des.common.model.LiveInteractionBean
import kotlin.jvm.internal.Ref

internal class SetLiveViewByRemoteCallback(
    private val activity: LiveActivity,
    private val userSelect: Ref.ObjectRef<LiveInteractionBean>,
    private val liveUserBean: Ref.ObjectRef<LiveUserBean>
) : (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(cb: List<LiveInteractionBean>?) {
        activity.liveInfo?.liveInteractionBean = cb
        // A null list or no match sets the ref to null, overwriting any earlier selection.
        userSelect.element =
            cb?.firstOrNull { item -> liveUserBean.element?.userId == item.userKey }
        activity.updateAvatarView(
            userSelect.element?.status == "2",
            userSelect.element?.avatar
        )
    }
}
