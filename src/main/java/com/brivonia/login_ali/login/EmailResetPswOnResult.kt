/*
 * Calls onSuccess(false) for every result, whatever its code or data.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal class EmailResetPswOnResult(
    private val onSuccess: (Boolean) -> Unit
) : Function1<BaseResult<*>, Unit> {
    override fun invoke(result: BaseResult<*>) {
        onSuccess(false)
    }
}
