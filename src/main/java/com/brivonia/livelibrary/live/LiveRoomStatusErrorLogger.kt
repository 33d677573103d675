/*
 * Shared singleton that forwards any status request throwable to PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object LiveRoomStatusErrorLogger : Function1<Throwable, Unit> {

    override fun invoke(value: Throwable) {

        PresenterUtils.onError(value)
    }
}
