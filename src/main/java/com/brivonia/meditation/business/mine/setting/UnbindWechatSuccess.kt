/*
 * Ignores the returned string and only runs the onSuccess callback.
 */
package com.brivonia.meditation.business.mine.setting


internal class UnbindWechatSuccess(private val onSuccess: () -> Unit) : (String?) -> Unit {
    override fun invoke(p1: String?) {
         onSuccess.invoke()
    }
}
