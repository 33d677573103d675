/*
 * Relays upload progress and the file path to a callback and logs each update. A progress of
 * exactly 100 is neither logged nor forwarded.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.utils.LogUtils
import upload.ProgressListener

class UploadProgressListener(private val callback: (Int, String) -> Unit) : ProgressListener() {

    override fun onProgress(progress: Int, path: String) {
        if (progress != 100) {
            LogUtils.logd("文件上传进度 progress=$progress  path=$path")
            callback(progress, path)
        }
    }
}
