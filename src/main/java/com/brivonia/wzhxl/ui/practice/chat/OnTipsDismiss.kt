/*
 * Dismiss callback for the tip dialog; it ignores its string argument and just hides the dialog.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState

internal class OnTipsDismiss(private val isShowDialog: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(it: String) {
        PraticeChatManageComposeContent.setIsShowDialog(isShowDialog, false)
    }
}
