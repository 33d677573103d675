/*
 * Error callback that toasts any getPop failure through toastException, passing the throwable
 * unchanged.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.toastException

internal object PopErrorToast : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        toastException(it, "getPop 接口有错")
    }
}
