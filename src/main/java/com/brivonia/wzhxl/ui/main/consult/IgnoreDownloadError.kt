package com.brivonia.wzhxl.ui.main.consult

/** 下载 onError 默认忽略 */
object IgnoreDownloadError : (Throwable) -> Unit {
    /**
     * Errors are swallowed: nothing is logged or rethrown.
     */
    override fun invoke(it: Throwable) {}
}
