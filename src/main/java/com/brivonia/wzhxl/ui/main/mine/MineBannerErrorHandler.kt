/*
 * Error consumer for the banner auto-scroll timer; it discards whatever error it receives.
 */
package com.brivonia.wzhxl.ui.main.mine

internal object MineBannerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // 忽略自动滚动中的异常
    }
}
