/*
 * Mutable holder for one audio item's playback and download state. Nearly every field is nullable
 * and starts as null, so readers must treat null as not yet set; only the flags and percent have
 * non-null defaults.
 */
package com.melrenia.des.common.model

class VoiceStateBean {
    var unionid: Any? = null
    var reason: String? = null
    var toast: String? = null //自定义提示
    var totalLength //最大时长
            : Long? = null
    var lastModifideTimeStamp //音频文件最后修改时间戳
            : Long? = null

    var duration: Long? = null //音频时长
    var playtime: Long? = null
    var currentOffset //音频播放进度
            : Long? = null
    var downStatus //当前状态
            : Int? = null
    var isPlaying: Boolean? = null

    /**
     * 是否打开bgm
     */
    var isBgm = false
    var playStatePlaying //当前播放状态
            : Int? = null
    var filePath: String? = null //文件本地路径
    var downMediaType: String? = null //文件类型
    var downUrl //文件下载Url
            : String? = null
    var percent = 0 //下载进度
    /**
     * Starts true, so a new instance allows a redownload until a caller clears it.
     */
    var canReDown = true //是否支持重新下载
    var isCancel = false

    /**
     * 是否是下载失败
     */
    var isFailed = false
    var downloadId: Long? = null //下载任务标识
    var locatUri: String? = null
    var periodBean: PeriodBaseBean? = null

}
