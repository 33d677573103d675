package com.brivonia.wzhxl.module_chat.chat.model

import com.melrenia.des.common.model.MsgInfoBean
import java.io.File

/**
 * 发送类型表
 */
class MsgSentTypeBean {
    var sentType:String?=null // 消息类型
    var androidFilePath:String?=null // 本地路径
    var file: File? = null // 文件
    var model: MsgInfoBean? = null // 消息体
    var url:String?=null  // 消息 网络上路径
    /**
     * Defaults to true, so compression applies unless it is switched off.
     */
    var isCompress:Boolean= true // 是否压缩
    var fileName:String? = null
    var fileType:String? = null
    var failMsg :String? = null // 失败信息
    /**
     * Nullable, so an unset duration or size stays distinct from zero.
     */
    var duration:Long? = null // 视频(音频)的这秒 长
    var size:Long? = null // 视频(音频)的 大小
    var height:Int? = null // 视频的 高
    var width:Int? = null // 视频的 宽

    /**
     * Kept apart from height and width, which may differ from these.
     */
    var origheight:Int? = null // 视频的 原始高
    var origwidth:Int? = null // 视频的 原始宽

    var bitrate:Int? = null // 视频的 码率


}
