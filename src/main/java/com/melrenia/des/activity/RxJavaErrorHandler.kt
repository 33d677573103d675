/*
 * Shows any RxJava error through toastException, labelled "Rx出错".
 */
package com.melrenia.des.activity

import com.melrenia.des.utils.toastException

internal object RxJavaErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.toastException("Rx出错")
    }


}
