/*
 * Cancel handler for the tip dialog that sets its shared visibility flag to false.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState

internal class OnTipsCancel(private val isShowDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        PraticeChatManageComposeContent.setIsShowDialog(isShowDialog, false)
    }
}
