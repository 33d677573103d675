/*
 * Shows any error through toastException, with no extra label.
 */
package com.melrenia.des.activity

import com.melrenia.des.utils.toastException

internal object NetWordReceiverErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.toastException()
    }

}
