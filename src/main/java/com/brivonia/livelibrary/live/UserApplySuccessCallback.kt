/*
 * Forwards the returned String, which may be null, unchanged to onSuccess.
 */
package com.brivonia.livelibrary.live

/**
 * 申请成功时转发返回的数据
 */
class UserApplySuccessCallback(private val onSuccess: (String?) -> Unit) : (String?) -> Unit {
    override fun invoke(it: String?) {
        onSuccess.invoke(it)
    }
}
