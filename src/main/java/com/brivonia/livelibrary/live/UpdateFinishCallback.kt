package com.brivonia.livelibrary.live

/**
 * Ignores its result, dismisses the loading indicator, then finishes the activity.
 */
internal class UpdateFinishCallback(private val activity: LiveActivity) : (Any?) -> Unit {
    override fun invoke(cb: Any?) {
        activity.dismissLoading()
        activity.finish()
    }
}
