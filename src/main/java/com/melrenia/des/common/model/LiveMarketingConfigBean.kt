/*
 * Plain data holder for a live room's marketing layout; equality and copy come from the data
 * class.
 */
package com.melrenia.des.common.model

data class LiveMarketingConfigBean(
    var avatarPosition: String? = null,
    var background: String? = null,
    var bookingPublicConfigs: List<BookingPublicConfig>? = null,
    var finishPublicConfigs: List<FinishPublicConfig>? = null,
    var nickNamePosition: String? = null,
    var qrCodePosition: String? = null,
    var qrcodeUrl: String? = null,
    var text: List<Any>? = null,
    var videoPoster: String? = null
)
