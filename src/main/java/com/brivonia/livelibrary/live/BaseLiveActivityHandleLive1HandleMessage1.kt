package com.brivonia.livelibrary.live

/**
 * Ignores the room status fetch result. Polling continues on the handler's own 60 s timer.
 */
object BaseLiveActivityHandleLive1HandleMessage1:Function1<Any?,Unit>{
    override fun invoke(success: Any?) {
    }
}
