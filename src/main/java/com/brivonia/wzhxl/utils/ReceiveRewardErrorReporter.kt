/*
 * Forwards any throwable from the reward stream to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.utils.PresenterUtils

object ReceiveRewardErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
