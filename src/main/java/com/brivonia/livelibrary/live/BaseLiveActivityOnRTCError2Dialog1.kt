/*
 * Dialog handler that ends the live session whatever was chosen.
 */
package com.brivonia.livelibrary.live

class BaseLiveActivityOnRTCError2Dialog1(private val activity: BaseLiveActivity):Function1<Boolean,Unit>{
    override fun invoke(confirmed: Boolean) {
        activity.onLiveEnd()
    }
}
