/*
 * A file-private failure callback that ignores the Throwable it receives.
 */
package com.brivonia.wzhxl.ui.practice.chat

private object NoticeSettingsFailure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
