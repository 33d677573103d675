/*
 * Filters the Matisse media picker so only JPEG, PNG and MP4 items not in the ignored URI set are
 * shown, and marks items whose URI is in the selected set as preselected.
 */
package com.melrenia.des.utils

import android.net.Uri
import github.leavesczy.matisse.MediaFilter
import github.leavesczy.matisse.MediaResource
import kotlinx.parcelize.Parcelize

@Parcelize
class MyDefaultMediaFilter(
    private val ignoredResourceUri: Set<Uri> = setOf(),
    private val selectedResourceUri: Set<Uri> = setOf()
) : MediaFilter {

    /**
     * Parcelize only writes primary-constructor properties, so this set is rebuilt by init after
     * unparcelling.
     */
    var listType = mutableSetOf<String>()
    init {
        listType.add("image/jpeg")
        listType.add("image/png")
        listType.add("video/mp4")
    }

    override fun ignoreMedia(mediaResource: MediaResource): Boolean {
        // The MIME match is exact; e.g. "image/gif" or "video/quicktime" is ignored even if its
        // URI is not in the ignored set.
        var isIgnore =  !listType.contains(mediaResource.mimeType) || mediaResource.uri in ignoredResourceUri
        LogUtils.logd("ignoreMedia isIgnore=$isIgnore ")
        return isIgnore
    }

    override fun selectMedia(mediaResource: MediaResource): Boolean {
        return mediaResource.uri in selectedResourceUri
    }

}
