package com.brivonia.wzhxl.module_chat.chat.model

// 选择了文件或者 相机后的 结果。
class MatisseResultBean {
    var path:String?=null // 路径
    /**
     * Nullable Boolean, so null is a third state apart from true and false.
     */
    var isVideo:Boolean?=null // 是否是 视频 或者 gif 则走视频发送
}
