/*
 * On any failure, hands the wrapped callback a new empty list instead.
 */
package com.brivonia.wzhxl.ui.practice.chat

class ChatHistoryErrorCallback(
    private val callback: (List<UploadMsgState>) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        callback(ArrayList())
    }
}
