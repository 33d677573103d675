/*
 * Leaves the live room only when the back confirmation reports true.
 */
package com.brivonia.livelibrary.live

internal class OnBackInterceptFirst(private val activity: LiveActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            leaveLiveExternal(activity)
        }
    }
}
