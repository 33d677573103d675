package com.melrenia.des.utils

/**
 * 异常交给 PresenterUtils.onError 处理
 */
val AsyncErrorLogger: (Throwable) -> Unit = {
    PresenterUtils.onError(it)
}
