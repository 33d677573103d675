/*
 * Opens the bottom player for the activity, using the JsCallPlayBean held in a shared Ref. The
 * Boolean result is ignored.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.utils.openBottomPlay
import com.melrenia.des.common.model.JsCallPlayBean
import kotlin.jvm.internal.Ref

internal class PlayPopCallback(
    private val jsCallPlayBean: Ref.ObjectRef<JsCallPlayBean?>,
    private val activity: ComposeMainActivity,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The Ref is read when the callback runs, so it uses whatever element the caller set last,
        // which may be null.
        openBottomPlay(jsCallPlayBean.element, activity)
    }
}
