/*
 * After a 500 ms pause, clears the model's isLoadingUp flag.
 */
package com.brivonia.wzhxl.ui.practice.chat

import kotlinx.coroutines.delay

suspend fun PraticeChatModel.hideLoadingMoreUp() {
    delay(500L)
    this.isLoadingUp = false
}
