/*
 * Saves the fetched interaction list and hands the entry whose id matches the message's
 * interaction id to the activity.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.common.model.MsgInfoBean
import kotlin.jvm.internal.Ref

internal class UpdateInteractionCallback(
    private val activity: LiveActivity,
    private val msgInfo: Ref.ObjectRef<MsgInfoBean>
) : (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(cb: List<LiveInteractionBean>?) {
        activity.liveInfo?.liveInteractionBean = cb
        // msgInfo.element must be set before this runs. A null list or no match leaves only the
        // saved list changed.
        val bean = cb?.firstOrNull { item ->
            msgInfo.element.msgInfoExtraBean?.interactionId == item.id
        }
        if (bean != null) {
            activity.onInteractionAssignedExternal(bean)
        }
    }
}
