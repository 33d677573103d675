/*
 * Logs each upload progress update and forwards it to the callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.LogUtils
import upload.ProgressListener

internal class UploadProgressListener(private val callback: (Int, String) -> Unit) :
    ProgressListener() {

    override fun onProgress(progress: Int, path: String) {
        // A progress of exactly 100 is dropped, so the callback sees 99 but never 100.
        if (progress != 100) {
            LogUtils.logd("文件上传进度 progress=$progress  path=$path")
            callback.invoke(progress, path)
        }
    }

}
