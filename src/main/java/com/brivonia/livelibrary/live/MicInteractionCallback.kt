/*
 * Stores the received interaction list, possibly null, on the activity's live info; nothing is
 * stored without live info.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean

internal class MicInteractionCallback(
    private val liveActivity: LiveActivity,
) : (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(list: List<LiveInteractionBean>?) {
        liveActivity.getLiveInfo()?.apply { liveInteractionBean = list }
    }
}
