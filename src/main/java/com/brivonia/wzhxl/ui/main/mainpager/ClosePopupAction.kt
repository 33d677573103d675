/*
 * Turns a popup-visibility flag into a plain callback that hides the popup.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState

class ClosePopupAction(private val showPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showPopup.value = false
    }
}
