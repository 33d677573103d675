/*
 * Maps any upload Throwable to progress 101 with a fixed message, discarding the Throwable itself.
 */
package com.brivonia.wzhxl.ui.practice.chat

private class UpFilesErrorHandler(private val onProgress: (Int, String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onProgress.invoke(101, "上传出错")
    }

}
