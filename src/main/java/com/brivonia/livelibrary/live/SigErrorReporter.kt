/*
 * Passes any stream error to PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object SigErrorReporter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
