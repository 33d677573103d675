/*
 * No-argument action that clears the shared goodShow flag.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState

internal class HideGoodAction(
    private val goodShow: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        goodShow.value = false
    }
}
