/*
 * Reports a failed cancel by calling onSuccess with false, ignoring the result.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

/**
 * 取消失败时回调false
 */
class UserCancelCallbackFalse(private val onSuccess: (Boolean) -> Unit) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(false)
    }
}
