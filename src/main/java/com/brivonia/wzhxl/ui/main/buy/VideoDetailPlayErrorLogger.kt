/*
 * Stateless function object forwarding each Throwable unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.PresenterUtils

object VideoDetailPlayErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }
}
