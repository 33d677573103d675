/*
 * Holds one course period as parsed by Gson and shown in a multi-type list, mixing server fields
 * with local playback and download state. Gson skips fields marked @Transient, so selection,
 * progress, loading text and the observer only hold values the app sets after parsing. The
 * periodId property accepts either a periodId or an id key.
 */
package com.melrenia.des.common.model

import java.util.Observer

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every property has an initializer, so the class has a no-argument constructor; Gson can call it,
 * and keys missing from the JSON leave these defaults in place.
 */
open class PeriodBaseBean: MultiItemEntity {
    /**
     * @param-字段含义：系统中课程的唯一ID
     */
    @SerializedName(value = "periodId", alternate = ["id"])
    var periodId: Long? = null
    /**
     * js COURSE数据库中对应的id，
     */
    var meditationId: Long? = null
    var periodDraft: String? = null

    /**
     * @param-字段含义：音频时长 秒
     */
    var duration = 0L
    var showOrdinal: String? = null

    @Transient
    var sizeString: String? = null

    /**
     * @param-字段含义：1:已购买  0：未购买
     * 这个课程已购买
     */
    var buyed: Boolean? = null

    /**
     * @param-字段含义：1:课程播放等级0:所有人都可以播放，123 只能1默认用户、2黄金、3白金用户
     * 课程锁定
     */
    var locked: Boolean? = null
    var status: Int? = null
    var lastPlay: Boolean? = null
    var coverPicture: String? = null
    var courseId: String? = null
    var packageId: String? = null

    /**
     * @param-字段含义：1:免费 2：收费
     */
    var isFree: Int? = null
    var isDownload : Int ?=null
    /**
     * js 由js api数据库提供
     */
    var courseName: String? = null
    var playNum: String? = null
    var studyNum: Int? = null
    /**
     * 1. 能下不能看
     * 2. 能下能看
     */
    var showType: Int? = null
    var listUser: List<String>? = null
    /**
     * @param-字段含义：查看全部地址,可空
     */
    var courseListView: String? = null

    var fileSize: Long? = null

    /**
     * js:是否只能用于在线播放而不能下载:1:只能用于在线播放 0:不受限制（可以下载）
     */
    var canDownload: Int? = null

    /**
     * 是否需要打卡
     */
    var needFinish: String? = null
    var subChapterIds: List<String>? = null
    var ordinal: Int? = null
    var userdetailid: String? = null


    var jumpUrl: String? = null

    var scheduleId: String? = null
    var scheduleday: String? = null
    var taskname: String? = null

    var taskId: String? = null

    /**
     * 直播---》服务器通知类型（0:无服务器通知，1:直播结束退出房间）
     */
    var finishNotice: String? = null
    var businessType: Int? = null
    var filePath : String ?=null
    var totalPlayTime: Long? = null

    /**
     * @param-字段含义：进度
     */
    @Transient
    var progress: Float = 0.toFloat()
    @Transient
    var isSelect: Boolean = false
    @Transient
    var isPlaying: Boolean = false
    @Transient
    var downloadID: Long? = null
    @Transient
    var currentProgress: Long? = null
    var parentId: Long? = null
    var mottoBtnName: String? = null
    var shelfPicture: String? = null
    var parentMeditationName: String? = null
    var userOwn: Boolean? = null
    var videoId: String? = null
    var stageId: String? = null

    @Transient
    var is4GDownLoad: Boolean = false
    @Transient
    var sizeTotal: Int = 0
    @Transient
    var isSelectToDown: Boolean = false
    @Transient
    var loadingString: String? = null
    @Transient
    var loadingPerent: String? = null
    /**
     * @param-字段含义：当前下载进度
     */
    @Transient
    var position = 0
    /**
     * Being transient also keeps Gson from trying to read or write this java.util.Observer.
     */
    @Transient
    var observer: Observer? = null
    var playUrl: String? = null

    var title: String? = null
    var coverURL: String? = null
    var courseTeacher: String? = null
    /**
     * Non-null, so without a mediaType key it stays 0 instead of null.
     */
    var mediaType: Int = 0

    /**
     * js视频大小
     */
    var size = 0L
    var catalogTitle: String? = null
    var appContext: JsPeriodAppContextBean? = null
    var background: String? = null

    var courseType: String? = null

    var squarePicture: String? = null
    var sourceType: String? = null

    /**
     * -0xff is -255; list adapters use this value to choose the row type, and subclasses may
     * override it.
     */
    override fun getItemType(): Int {
        return -0xff

    }


    var isDownByBack = false

    var playTime = 0L


    /**
     * Gson fills this nested bean from the JSON object under the key playVo.
     */
    var playVo : PeriodVoBean ?= null

}
