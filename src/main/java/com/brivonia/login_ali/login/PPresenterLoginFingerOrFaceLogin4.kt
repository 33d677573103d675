/*
 * Reports any Throwable it receives by calling its toastException extension.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toastException

/** 错误 */
internal object PPresenterLoginFingerOrFaceLogin4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.toastException()
    }
}
