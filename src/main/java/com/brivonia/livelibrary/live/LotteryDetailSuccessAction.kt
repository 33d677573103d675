/*
 * Adapter that forwards a lottery detail bean unchanged to the wrapped success callback, giving it
 * a named function type.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean

internal class LotteryDetailSuccessAction(
    private val onSuccess: (LotteryDetailBean) -> Unit
) : (LotteryDetailBean) -> Unit {
    override fun invoke(bean: LotteryDetailBean) {
        onSuccess(bean)
    }
}
