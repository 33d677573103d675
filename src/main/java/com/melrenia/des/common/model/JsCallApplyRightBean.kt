package com.melrenia.des.common.model

/**
 * json数据格式定义
 */
data class JsCallApplyRightBean(
    var type: String? = null,
    var isCheck: String? = null,
)
