/*
 * Error callback that forwards every throwable unchanged to PresenterUtils.onError for handling.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils

internal object PlayByRouteListErrorReport : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
