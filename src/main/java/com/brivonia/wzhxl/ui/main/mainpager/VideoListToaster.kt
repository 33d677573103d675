/*
 * Passes any Throwable to the toastException extension and nothing else.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.toastException

private object VideoListToaster : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.toastException()
    }
}
