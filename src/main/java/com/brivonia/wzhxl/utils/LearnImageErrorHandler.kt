/*
 * Error handler for learn widget image downloads that shows the exception as a toast.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.utils.toastException

internal val learnImageErrorHandler: (Throwable) -> Unit = {
    it.toastException("图片下载出错")
}
