package com.brivonia.wzhxl.model

/**
 * Both progress values default to 0, so a value that was never set reads as zero progress.
 */
class VideoTimeBean {
    //进度
    var progress: Int = 0

    //当前时长
    var time: String? = null

    //总时长
    var total: String? = null

    //开始
    var start: String? = null

    //总进度
    var totalProgess: Int = 0
}
