/*
 * Sliding record: start and end times, background image size and track points.
 */
package com.melrenia.des.common.model

class PostClickBean {
    var startSlidingTime: String? = null
    var endSlidingTime: String? = null
    var bgImageWidth: Int? = null
    var bgImageHeight: Int? = null
    var trackList: List<PostTrackBean>? = null

}
