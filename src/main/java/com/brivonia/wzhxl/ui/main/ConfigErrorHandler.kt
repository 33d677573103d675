/*
 * Error callback that shows the throwable through toastException with a fixed getConfig label.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.toastException

internal object ConfigErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        it.toastException("getConfig出错")
    }
}
