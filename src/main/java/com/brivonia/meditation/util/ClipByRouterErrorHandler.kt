/*
 * Passes any Throwable it receives straight to PresenterUtils.onError.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils

val ClipByRouterErrorHandler = { e: Throwable ->
    PresenterUtils.onError(e)
    }
