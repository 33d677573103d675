/*
 * Groups videos under a title. As a data class it gets equals, hashCode and copy over all six
 * constructor properties, and progress defaults to 0 instead of null.
 */
package com.melrenia.des.common.model

import java.io.Serializable

data class VideoGroupBean(
    var videoGroupId: Int? = null,
    var title: String? = null,
    var size: Int? = null,
    var videos: List<VideoDetailBean>? = null,
    var selectVideoId: String? = null,
    var progress: Long? = 0
) : Serializable
