package com.brivonia.livelibrary.live

/**
 * Stateless error consumer. Any throwable given to it is dropped without logging.
 */
object LiveRoomStatusIgnoreError : Function1<Throwable, Unit> {

    override fun invoke(value: Throwable) {
        // Errors of the status request are ignored.
    }
}
