/*
 * Calls onSuccess when the result code is "1" or "1016". A null result or any other code does
 * nothing, and the key is not used.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal class EmailRegisterSuccess(
    private val onSuccess: () -> Unit
) : (String?, BaseResult<String>?) -> Unit {
    override fun invoke(key: String?, result: BaseResult<String>?) {
        if (result?.code == "1")
            onSuccess()
        if (result?.code == "1016")
            onSuccess()
    }
}
