/*
 * Hands each received list error to the toastException extension, with nothing returned.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.toastException

object VideoListToastHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.toastException()
    }
}
