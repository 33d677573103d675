/*
 * Accepts any BaseResult but ignores its contents, always calling onSuccess with null.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean

class InteractionListSuccessOne(
    val onSuccess: (List<LiveInteractionBean>?) -> Unit,
) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess(null)
    }
}
