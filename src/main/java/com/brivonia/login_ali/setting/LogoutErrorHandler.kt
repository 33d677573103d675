/*
 * A function object that passes any logout error, possibly null, to toastException.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.utils.toastException

private object LogoutErrorHandler : (Throwable?) -> Unit {
    override fun invoke(data: Throwable?) {
        data.toastException()
    }
}
