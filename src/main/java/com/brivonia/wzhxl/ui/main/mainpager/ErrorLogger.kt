/*
 * Forwards any thrown error to PresenterUtils.onError for shared handling.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

private object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
