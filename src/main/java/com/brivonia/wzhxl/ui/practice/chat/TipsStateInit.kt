/*
 * Creates a new Compose string state preset to the leader-only rename tip, the default message.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TipsStateInit : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("只有队长可以修改小队名称哦")
    }
}
