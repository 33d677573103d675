/*
 * Adapter that forwards a possibly null interaction list unchanged to the wrapped onSuccess
 * callback.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveInteractionBean

class InteractionListSuccessList(
    val onSuccess: (List<LiveInteractionBean>?) -> Unit,
) : (List<LiveInteractionBean>?) -> Unit {
    override fun invoke(list: List<LiveInteractionBean>?) {
        onSuccess(list)
    }
}
