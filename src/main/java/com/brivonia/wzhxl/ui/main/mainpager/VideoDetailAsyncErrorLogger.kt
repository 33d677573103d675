/*
 * Passes any throwable from the video-detail request to PresenterUtils.onError, the same way the
 * home-page config handler does.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

object VideoDetailAsyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }
}
