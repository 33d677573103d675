package com.brivonia.wzhxl.ui.main.consult.detail

/** Forwards the raw response string back to the original [callback]. */
internal class PlayRecordCallbackWrapper(public val callback: ((Any?) -> Unit)?) : (String) -> Unit {
    override fun invoke(s: String) {
        // Hands over the raw response unchanged, and does nothing when callback is null.
        callback?.invoke(s)
    }
}
