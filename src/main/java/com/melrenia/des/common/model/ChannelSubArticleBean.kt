/*
 * Holds a channel record's link contacts, QR code, site and public account details, with every
 * property read-only.
 */
package com.melrenia.des.common.model

/**
 * As a data class, equals, hashCode and copy use all properties.
 */
data class ChannelSubArticleBean(
    val allSource: Int,
    val channelId: Int,
    val createTime: String,
    val hasLinkConfig: Int,
    val id: Int,
    val isDelete: Int,
    val linkContact: String,
    val linkEmail: String,
    val linkName: String,
    val linkQrcodeUrl: String,
    val linkWechat: String,
    val logoUrl: String,
    val operatorId: Int,
    val publicType: String,
    val publicName: String,
    val qrcodeDesc: String,
    val qrcodeUrl: String,
    val siteName: String,
    val siteUrl: String,
    val status: Int,
    val updateTime: String,
    val useSources: String
)
