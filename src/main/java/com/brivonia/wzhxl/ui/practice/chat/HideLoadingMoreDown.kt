/*
 * After a 500 ms pause, clears the model's isLoadingMore flag.
 */
package com.brivonia.wzhxl.ui.practice.chat

import kotlinx.coroutines.delay

suspend fun PraticeChatModel.hideLoadingMoreDown() {
    delay(500L)
    this.isLoadingMore = false
}
