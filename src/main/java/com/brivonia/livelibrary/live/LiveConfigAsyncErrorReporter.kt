/*
 * Forwards every Throwable it is invoked with to PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

internal object LiveConfigAsyncErrorReporter :
    (Throwable) -> Unit by { it -> PresenterUtils.onError(it) }
