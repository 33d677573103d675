/*
 * Passes each hot-key list to the wrapped handler, and does nothing when that handler is null.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HotKeyBean

internal class HotKeysCallback(
    private val onSuccess: ((MutableList<HotKeyBean>) -> Unit)?
) : (MutableList<HotKeyBean>) -> Unit {
    override fun invoke(t: MutableList<HotKeyBean>) {
        onSuccess?.invoke(t)
    }
}
