/*
 * Error callback that discards the throwable and does nothing.
 */
package com.brivonia.wzhxl.module_chat.play

object PraticeResultModelInitDataIgnoreRecordError: (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
    }
}
