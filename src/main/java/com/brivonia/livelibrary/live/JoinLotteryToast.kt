/*
 * Shows a toast for a failed join using the throwable and a fixed message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException

class JoinLotteryToast : Function1<Throwable, Unit> {

    override fun invoke(value: Throwable) {

        toastException(value, "参与 失败")
    }
}
