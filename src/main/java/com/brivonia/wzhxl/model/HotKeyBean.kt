package com.brivonia.wzhxl.model

/**
 * Every field defaults to null, so a no-argument constructor also exists.
 */
data class HotKeyBean(
    var keyword: String? = null,//关键字
    var id: String? = null,//唯一标识
    var businessType: String? = null,//业务类型
    var theme: String? = null,
    var createTime: String? = null,//创建时间
    var updateTime: String? = null,//更新时间
    var ordinal: String? = null,//排序
    var url: String? = null //跳转地址
)
