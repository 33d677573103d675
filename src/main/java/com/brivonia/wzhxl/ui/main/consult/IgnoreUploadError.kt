package com.brivonia.wzhxl.ui.main.consult

/** 上传进度轮询的 onError 忽略 */
object IgnoreUploadError : (Throwable) -> Unit {
    /**
     * Poll errors are swallowed: nothing is logged or rethrown.
     */
    override fun invoke(it: Throwable) {}
}
