/*
 * Tracks one practice upload: its paths, ids, progress, success flag and message. Unlike the
 * record beans, it does not implement Serializable.
 */
package com.melrenia.des.common.model

class PraticeUpLoadBean {
    var type: Int? = null
    var path: String? = null
    var materialId: String? = null
    var practiceId: String? = null
    var mediaUrl: String? = null
    var videoId : String? =null
    var isSuccess: Boolean = false
    var courseId : String? = null
    var originVideoPath: String? =null
    var progress : Int = 0
    var message : String?=null
}
