/*
 * Error callback that discards any Throwable, null included, and does nothing.
 */
package com.brivonia.wzhxl.ui.main

internal object GiftPopErrorIgnorer : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // 忽略错误
    }
}
