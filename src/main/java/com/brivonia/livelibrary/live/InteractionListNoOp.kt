/*
 * Callback that accepts an interaction-list result and does nothing with it.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean

object InteractionListNoOp : (BaseResult<List<LiveInteractionBean>?>) -> Unit {
    override fun invoke(it: BaseResult<List<LiveInteractionBean>?>) {}
}
