/*
 * Forwards each string to the optional callback as Any; a null callback drops it.
 */
package com.brivonia.meditation.business.play

private class PostRecordCallback(private val callback: ((Any) -> Unit)?) :
    (String) -> Unit {
    override fun invoke(value: String) {
        callback?.invoke(value)
    }
}
