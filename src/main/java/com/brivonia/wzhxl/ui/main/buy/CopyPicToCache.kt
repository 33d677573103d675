/*
 * Copies the content behind a picture's uri into a "copy" folder under the app cache directory,
 * stores the copied file's absolute path in the picture's url and returns that path.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import com.melrenia.des.webview.ImageSaver
import java.io.File

object CopyPicToCache : Function1<PicBean, String?> {
    override fun invoke(mediaResource: PicBean): String? {
        val sourceUri = mediaResource.uri
        val desPath = BaseApplication.instance.cacheDir.absolutePath + File.separator + "copy"
        val desFileDir = File(desPath)
        if (!desFileDir.exists()) {
            desFileDir.mkdirs()
        }
        val desFile = File(desPath, mediaResource.name)
        // A null uri makes !! throw a NullPointerException before anything is written.
        ImageSaver.saveUriToFile(sourceUri!!, desFile)
        LogUtils.logd("registerForActivityResult desFile=${desFile.length()} mediaResource=${mediaResource.toJson()}")
        mediaResource.url = desFile.absolutePath
        return mediaResource.url
    }
}
