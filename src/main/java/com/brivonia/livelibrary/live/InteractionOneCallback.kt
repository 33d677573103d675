/*
 * Passes the received live signature bean, which may be null, straight to the activity's anchor
 * start.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveSigBean

internal class InteractionOneCallback(private val activity: LiveActivity) : (LiveSigBean?) -> Unit {
    override fun invoke(res: LiveSigBean?) {
        activity.startAsAnchor(res)
    }
}
