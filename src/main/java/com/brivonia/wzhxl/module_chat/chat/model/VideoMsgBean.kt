package com.brivonia.wzhxl.module_chat.chat.model

/**
 * 视频信息携带消息体
 */
class VideoMsgBean {
    var type:Int?=null // 现在视频类型
    /**
     * Held as a String, not a Boolean, and null until it is set.
     */
    var isLandscape:String?=null // 是否 横屏 发送 给对方，对方 要 根据 这个设置 自己的 视频 也变成 横屏  需要更新这个字段
}
