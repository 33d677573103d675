/*
 * Forwards an Int click value to the wrapped listener, or ignores it when the listener is null.
 */
package com.melrenia.des.base

private class ShareClickForwarder(
    private val onShareClickListener: ((Int) -> Unit)?
) : (Int) -> Unit {

    override fun invoke(what: Int) {
        onShareClickListener?.invoke(what)
    }
}
