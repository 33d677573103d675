/*
 * Copies a picked media resource into a "copy" folder under the app's files directory, creating
 * the folder when needed, and returns a MatisseResultBean holding the copy's local path and the
 * video flag.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MatisseResultBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import com.melrenia.des.webview.ImageSaver
import github.leavesczy.matisse.MediaResource
import java.io.File

/**
 * Copies the picked media file into the app's "copy" directory and returns
 * the resulting local path.
 */
internal class MediaPickerResultMapper(private val activity: BaseChatActivity) :
    Function1<MediaResource, MatisseResultBean> {
    override fun invoke(mediaResource: MediaResource): MatisseResultBean {
        val imgUrl = mediaResource.uri
        val mimeType = mediaResource.mimeType
        val fileName = mediaResource.name
        LogUtils.logd("registerForActivityResult mediaResource=${mediaResource.toJson()}")
        val copypath = File(activity.filesDir.absolutePath + File.separator + "copy")
        if (!copypath.exists()) {
            copypath.mkdirs()
        }
        // File(fileName).name keeps only the last segment, so "a/b.jpg" becomes "b.jpg". A name
        // such as ".." still resolves outside copypath, so it fails the canonical parent check
        // below.
        val filess = File(copypath.absolutePath, File(fileName).name)
        if (filess.canonicalFile.parentFile != copypath.canonicalFile) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        ImageSaver.saveUriToFile(imgUrl, filess)
        val bean = MatisseResultBean()
        bean.isVideo = mediaResource.isVideo
        // The bean carries the absolute path of the local copy, not the picked uri.
        bean.path = filess.absolutePath
        return bean
    }
}
