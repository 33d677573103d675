/*
 * Error callback that forwards each throwable to PresenterUtils.onError with no other handling.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils

internal object ToActivityPlayErrorReport : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
