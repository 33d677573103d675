/*
 * After 500 ms, sets isBottomLoaded, plus isLoadingHistory when isOnBackHistory is set.
 */
package com.brivonia.wzhxl.ui.practice.chat

import kotlinx.coroutines.delay

suspend fun PraticeChatModel.showNewMsgAfterDelay() {
    delay(500L)
    if (this.isOnBackHistory) {
        this.isLoadingHistory = true
    }
    this.isBottomLoaded = true
}
