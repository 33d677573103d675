/*
 * Shows any error through toastException, labelled "升级出错".
 */
package com.melrenia.des.activity

import com.melrenia.des.utils.toastException

internal object ShowUpdateErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.toastException("升级出错")
    }

}
