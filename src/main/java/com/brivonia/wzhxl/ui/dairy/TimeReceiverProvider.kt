/*
 * A no-argument function object that creates a new TimeReceiver on each invoke.
 */
package com.brivonia.wzhxl.ui.dairy

internal object TimeReceiverProvider :() -> TimeReceiver{
    override fun invoke(): TimeReceiver{
         return TimeReceiver()
    }
}
