/*
 * Holds one video's details and play state. duration, max, playTime and isAllow can never be null
 * and default to 0 or false, while progress and size may be null.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class VideoPlayDetailBean : Serializable {
    var coverURL: String? = null
    var title: String? = null
    var videoId: String? = null
    var duration: Long = 0
    var max: Long = 0
    var progress: Long? = null
    var isAdd: Boolean = false
    /**
     * This is an Int rather than a Boolean, and it starts at 0.
     */
    var isReady: Int = 0

    var size: Long? = null
    var playTime: Long = 0

    var isAllow: Boolean = false
    var playUrl: String? = null
    var actionPlayRecord: PlayDetailBean? = null
}
