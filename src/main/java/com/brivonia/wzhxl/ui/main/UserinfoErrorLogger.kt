/*
 * Forwards every Throwable it receives to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.PresenterUtils

object UserinfoErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1)
    }
}
