/*
 * Reports any download failure by toasting the throwable with one fixed message.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.toastException

object DownloadErrorToast : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        toastException(e, "下载出错")
    }
}
