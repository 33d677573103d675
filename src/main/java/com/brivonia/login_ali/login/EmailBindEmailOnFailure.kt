/*
 * Failure callback that ignores the contents of the failed result and always reports false to the
 * boolean success callback.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal class EmailBindEmailOnFailure(
    private val onSuccess: (Boolean) -> Unit
): (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
                    onSuccess.invoke(false)
                }
}
