package com.melrenia.des.utils

/**
 * 异常交给 PresenterUtils.onError 处理
 */
val AsyncListErrorLogger: (Throwable) -> Unit = {
    PresenterUtils.onError(it)
}
