/*
 * Callback for the room status poll; it ignores its argument.
 */
package com.brivonia.livelibrary.live

object LiveRoomStatusPollCallback:Function1<Any?,Unit>{
    override fun invoke(success: Any?) {
    }
}
