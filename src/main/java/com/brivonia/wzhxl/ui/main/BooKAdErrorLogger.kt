/*
 * Error callback that passes each throwable unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.PresenterUtils

internal object BooKAdErrorLogger :
    ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
