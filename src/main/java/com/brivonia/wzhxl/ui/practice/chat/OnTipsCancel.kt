package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import functions.NoArgAction

/**
 * Hides the tip dialog, the same as dismissing it.
 */
internal class OnTipsCancel(private val isShowDialog: MutableState<Boolean>) : NoArgAction<Unit> {
    override fun invoke() {
        PraticeChatManageComposeContent.setIsShowDialog(isShowDialog, false)
    }
}
