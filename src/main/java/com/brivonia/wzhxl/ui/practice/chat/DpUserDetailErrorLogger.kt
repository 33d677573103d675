/*
 * Forwards any user-detail request Throwable to PresenterUtils.onError, and the object holds no
 * state.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.utils.PresenterUtils

object DpUserDetailErrorLogger : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // 请求出错
        PresenterUtils.onError(e)
    }
}
