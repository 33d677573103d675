/*
 * Ignores the incoming string and always calls onSuccess with null.
 */
package com.brivonia.meditation.business.mine.setting

/**
 * 数据回调
 */
class VerifyLoginCodeCallback(private val onSuccess: (String?) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onSuccess(null)
    }
}
