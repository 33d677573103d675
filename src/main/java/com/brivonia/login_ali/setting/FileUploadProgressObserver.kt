/*
 * Upload progress listener that only writes each progress value and file path to the debug log.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.utils.LogUtils
import upload.ProgressListener

class FileUploadProgressObserver : ProgressListener() {
    override fun onProgress(progress: Int, path: String) {
        LogUtils.logd("fileUploadObserver onProgress " + progress + "  " + path)
    }
}
