package com.brivonia.wzhxl.model

/**
 * 阶段信息
 */
class StageBean {

    //名称
    var name: String? = null

    //开始时间
    var startTime: String? = null

    //状态
    var trainStatus: String? = null
    /**
     * This is the display text for trainStatus, kept apart from the raw status value.
     */
    var trainStatusString: String? = null //状态文字
}
