/*
 * Hides the activity's loading indicator, then finishes it; the argument is ignored.
 */
package com.brivonia.livelibrary.live

internal class PLiveUpdateFinish(private val activity: PLiveActivity) : ((Any?) -> Unit) {
    override operator fun invoke(any: Any?) {
        activity.dismissLoading()
        activity.finish()
    }
}
