/*
 * Copies a picked media item's URI content into a "copy" folder under the app cache directory. It
 * then sets the bean's url to the local file path and returns that same bean, not a copy.
 */
package com.melrenia.des.base

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import com.melrenia.des.webview.ImageSaver
import java.io.File

private object PostCommentPicCopier : (PicBean) -> PicBean {

    override fun invoke(mediaResource: PicBean): PicBean {
        val uri = mediaResource.uri
        val desFolder =
            BaseApplication.getApplication().cacheDir.absolutePath + File.separator + "copy"
        val fold = File(desFolder)
        if (fold.exists()) {
        } else {
            fold.mkdirs()
        }
        // The file is named after mediaResource.name, so items that share a name map to the same
        // path.
        val desFile = File(
            desFolder,
            mediaResource.name
        )
        // uri must not be null here, or the !! throws NullPointerException.
        ImageSaver.saveUriToFile(uri!!, desFile)
        // The logged length is 0 if nothing was written to the file.
        LogUtils.logd("registerForActivityResult desFile=" + desFile.length() + " mediaResource=" + mediaResource.toJson())
        mediaResource.url = desFile.absolutePath
        return mediaResource
    }
}
