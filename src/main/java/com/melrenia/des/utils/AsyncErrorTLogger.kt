/*
 * A singleton that forwards every Throwable to PresenterUtils.onError.
 */
package com.melrenia.des.utils

/**
 * 异常交给 PresenterUtils.onError 处理
 */
internal object AsyncErrorTLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
