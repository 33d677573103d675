/*
 * Error consumer that discards the throwable, for video-detail calls that need no failure
 * handling.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal object VideoDetailIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
