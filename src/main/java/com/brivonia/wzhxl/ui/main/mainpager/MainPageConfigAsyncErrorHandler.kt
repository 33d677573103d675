/*
 * Forwards any throwable from the home-page config request to PresenterUtils.onError so it goes
 * through the shared error handling.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

object MainPageConfigAsyncErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }
}
