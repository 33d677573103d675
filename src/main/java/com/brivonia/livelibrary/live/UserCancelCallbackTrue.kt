/*
 * Reports a successful cancel as true; the String value is not used.
 */
package com.brivonia.livelibrary.live

/**
 * 取消成功时回调true
 */
class UserCancelCallbackTrue(private val onSuccess: (Boolean) -> Unit) : (String?) -> Unit {
    override fun invoke(it: String?) {
        onSuccess.invoke(true)
    }
}
