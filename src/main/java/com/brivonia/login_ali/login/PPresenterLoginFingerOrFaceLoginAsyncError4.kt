/*
 * Forwards any Throwable to PresenterUtils.onError with no further arguments.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.PresenterUtils

object PPresenterLoginFingerOrFaceLoginAsyncError4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
