/*
 * Shows any error from the image step as a toast with a fixed fallback message.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.utils.toastException

internal object UploadImageErrorToast : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        toastException(p1, "提交图片出错")
    }

}
