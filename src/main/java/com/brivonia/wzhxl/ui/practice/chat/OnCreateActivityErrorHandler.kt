/*
 * Passes any Throwable it receives straight to PresenterUtils.onError as an error callback.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.utils.PresenterUtils

internal object OnCreateActivityErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
