/*
 * Failure callback that first reports a null list to onSuccess, then toasts the throwable with a
 * fixed message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.toastException

class AllLotteryFailure(val onSuccess: (all: List<LotteryDetailBean>?) -> Unit) : (Throwable) -> Unit {
    override
    fun invoke(it: Throwable) {
        onSuccess(null)
        it.toastException("获取抽奖信息出错")
    }
}
