/*
 * Holds a channel's contact, logo, QR code and status fields plus a nested ChannelSubArticleBean.
 */
package com.melrenia.des.common.model

/**
 * isFocu and configInfo have defaults, so callers may omit them.
 */
class ChannelInfoBean(
    val id: Int,
    val linkContact: String,
    val linkEmail: String,
    val linkName: String,
    val linkQrcodeUrl: String,
    val linkWechat: String,
    val logoUrl: String,
    val miniProgramUserType: Int,
    val name: String,
    val qrcodeUrl: String,
    val status: Int,
    val subCourse: ChannelSubArticleBean,
    var isFocu: Boolean? = false,
    var configInfo: ChannelConfigInfoBean? = null,

)
