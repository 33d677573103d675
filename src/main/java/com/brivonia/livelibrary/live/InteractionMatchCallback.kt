/*
 * Saves the fetched interaction list and finds the entry whose id matches the interactionId in the
 * held message. It logs that entry and starts the interaction only when one matches.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

internal class InteractionMatchCallback(
    private val activity: ULiveActivity,
    private val msgInfo: Ref.ObjectRef<MsgInfoBean?>
) : (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(it: List<LiveInteractionBean>?) {
        activity.liveInfo?.liveInteractionBean = it
        // msgInfo.element must be set when the list has entries, or the !! throws. For a null or
        // empty list the predicate never runs and the result is null.
        val liveInteractionBean = it?.firstOrNull { temp ->
            msgInfo.element!!.msgInfoExtraBean?.interactionId == temp.id
        }
        LogUtils.logd(
            "${activity.TAG} COMMAND_LIVE_INTERACTION 2 讲师接受了连线  ${activity.currentUserId}  ${
                toJson(
                    liveInteractionBean
                )
            }  "
        )
        // With no match, the list is still stored and logged, but onInteractionOne is not called.
        if (liveInteractionBean != null) {
            activity.onInteractionOne(liveInteractionBean)
        }
    }
}
