/*
 * Reports the outcome as a Boolean. It passes true when the result code is "1" or "1016", and
 * false otherwise, including for a null result. The string s is not used.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

class EmailSendCodeResult(private val onSuccess: (Boolean) -> Unit) : (String, BaseResult<String>?) -> Unit {
    override fun invoke(s: String, t: BaseResult<String>?) {
        if (t?.code == "1016" || t?.code=="1") {
            onSuccess(true)
        } else {
            onSuccess(false)
        }
    }
}
