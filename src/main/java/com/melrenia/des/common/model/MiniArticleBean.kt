/*
 * An immutable data class of fifteen nullable strings, each null by default, so named arguments
 * can set any subset.
 */
package com.melrenia.des.common.model

/**
 * Ids, times and status all stay strings and are never parsed into numbers or dates.
 */
data class MiniArticleBean(
    val articleMediaId: String? = null,
    val articleName: String? = null,
    val articleUrl: String? = null,
    val businessId: String? = null,
    val businessType: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val id: String? = null,
    val miniCode: String? = null,
    val mpCode: String? = null,
    val remark: String? = null,
    val status: String? = null,
    val thumbMediaId: String? = null,
    val title: String? = null,
    val updateTime: String? = null
)
