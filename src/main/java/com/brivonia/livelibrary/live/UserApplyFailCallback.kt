/*
 * Ignores the failed BaseResult and reports the failure by calling onSuccess with null.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

/**
 * 申请失败时以null回调
 */
class UserApplyFailCallback(private val onSuccess: (String?) -> Unit) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}
