/*
 * Error callback that discards the throwable, so failures are silently dropped.
 */
package com.brivonia.wzhxl.ui.main.mainpager

private object IgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
