/*
 * Same as the first intercept: a true result leaves the live room.
 */
package com.brivonia.livelibrary.live

internal class OnBackInterceptSecond(private val activity: LiveActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            leaveLiveExternal(activity)
        }
    }
}
