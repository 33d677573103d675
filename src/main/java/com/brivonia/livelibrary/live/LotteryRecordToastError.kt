/*
 * Error callback that toasts the throwable with a fixed message and does nothing else.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException

internal object LotteryRecordToastError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.toastException("更新领奖失败")
    }
}
