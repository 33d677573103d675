/*
 * Finishes the given chat compose only when shared chat data flags a load error.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal fun finishIfLoadError(compose: PraticeChatCompose) {
    if (PraticeChatData.loadError) {
        compose.finish()
    }
}
