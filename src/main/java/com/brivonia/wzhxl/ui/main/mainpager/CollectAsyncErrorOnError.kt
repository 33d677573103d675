/*
 * Routes a throwable from the collect request to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

object CollectAsyncErrorOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
