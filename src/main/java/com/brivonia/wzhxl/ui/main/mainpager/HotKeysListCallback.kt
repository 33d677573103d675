/*
 * Forwards the list, which may be null, to the optional success callback; nothing happens when
 * there is none.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.common.model.box.HotKeyBean

internal class HotKeysListCallback(
    private val onSuccess: ((List<HotKeyBean>?) -> Unit)?
) : Function1<List<HotKeyBean>?, Unit> {
    override fun invoke(it: List<HotKeyBean>?) {
        onSuccess?.invoke(it)
    }
}
