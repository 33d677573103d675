/*
 * Reports any Throwable it receives through the toastException extension.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.toastException

internal object VideoListToastError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.toastException()
    }
}
