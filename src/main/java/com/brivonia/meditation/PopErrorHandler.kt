/*
 * Shows any failure from the pop request as a toast with a fixed label.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.toastException

object PopErrorHandler: Function1<Throwable,Unit>{
    override fun invoke(it: Throwable) {
        toastException (it,"getPop 接口有错")
    }

}
