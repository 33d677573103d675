/*
 * Error callback that passes each throwable to PresenterUtils.onError for shared handling.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils

internal object PlayByRouteErrorReport : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}
