/*
 * Adapts a String consumer to an optional Any? callback, passing each string unchanged and doing
 * nothing when the callback is null.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

internal class PostRecordStringCallback(
    private val callback: ((Any?) -> Unit)?
) : (String) -> Unit {

    override fun invoke(data: String) {
        callback?.invoke(data)
    }
}
