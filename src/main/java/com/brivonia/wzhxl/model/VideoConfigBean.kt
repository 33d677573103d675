/*
 * Plain holder of per-video configuration values. Each property is a nullable var that defaults to
 * null, so an unset flag reads as null rather than false or 0. No code here checks that startTime
 * comes before endTime, that priority or displayInterval fall in any range, or that the Long and
 * Int values share units, so callers must enforce such rules.
 */
package com.brivonia.wzhxl.model

class VideoConfigBean {
    /**
     * 是否允许共存
     */
    var canCoexist: Boolean? = null

    /**
     * 引导信息
     */
    var guidance: GuidanceBean? = null

    /**
     * 交互类型
     */
    var interactionType: String? = null

    /**
     * 配置键名
     */
    var key: String? = null

    /**
     * 视频id
     */
    var videoId: String? = null

    /**
     * 优先级
     */
    var priority: Int? = null

    /**
     * 显示时是否暂停视频
     */
    var pauseOnDisplay: Boolean? = null

    /**
     * 开始时间
     */
    var startTime: Long? = null

    /**
     * 结束时间
     */
    var endTime: Long? = null

    /**
     * 是否重复触发
     */
    var cyclic: Boolean? = null

    /**
     * 重复触发间隔
     */
    var displayInterval: Int? = null

    /**
     * 视频播放完成后交互
     */
    var postPlayback: String? = null

    /**
     * 显示时长
     */
    var displayDuration: Int? = null
}
