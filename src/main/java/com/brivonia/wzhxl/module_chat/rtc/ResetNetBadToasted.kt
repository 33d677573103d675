/*
 * Clears PresenterApplication's bad-network flag; the Context argument is ignored.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.content.Context

private val ResetNetBadToasted: (Context) -> Unit = {
    PresenterApplication.setNetBadFlag(false)
}
