/*
 * ProgressListener that only logs each upload progress value at debug level, and does not use the
 * path argument.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.utils.LogUtils
import upload.ProgressListener

class UploadProgressObserver internal constructor() : ProgressListener() {

    override fun onProgress(progress: Int, path: String) {
        LogUtils.logd("fileUploadObserver onProgress=$progress")
    }
}
