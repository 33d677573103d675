/*
 * A shared function object that takes a throwable and discards it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal object PlayRecordFailureCallback : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // 播放记录的错误无需处理
    }

}
